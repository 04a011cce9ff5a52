package com.brineno.app.launch;

import com.brineno.app.screen.GameApp;
import com.brineno.app.game.ware.GameWare;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.StoredResource;

/**
 * Launch task that loads a saved game from the given file (the 'connection'), then loads the
 * module for its map.
 */
public final class JoinGameTask extends GameApp {

	StoredResource connection;
	
	public JoinGameTask(StoredResource connection) {
		this.connection = connection;
	}
	
	@Override
	public void onDone(Callback callback) {
		// The file stays on the task so the final screen can save to it again.
		GameWare.getInstance().loadGame(new JoinProgressCallback(this, callback), connection);
	}
	
	@Override
	public boolean isFullscreen() {
		return false;
	}
}

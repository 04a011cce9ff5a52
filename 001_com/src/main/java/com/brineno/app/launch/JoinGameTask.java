package com.brineno.app.launch;

import com.brineno.app.screen.GameApp;
import com.brineno.app.game.ware.GameWare;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.io.net.Connection;

/**
 * Launch task that joins a game over the given connection, then loads the module for its map.
 */
public final class JoinGameTask extends GameApp {

	Connection connection;
	
	public JoinGameTask(Connection connection) {
		this.connection = connection;
	}
	
	@Override
	public void onDone(Callback callback) {
		// The connection stays on the task so the final screen can reuse it.
		GameWare.getInstance().joinGame(new JoinProgressCallback(this, callback), connection);
	}
	
	@Override
	public boolean isFullscreen() {
		return false;
	}
}

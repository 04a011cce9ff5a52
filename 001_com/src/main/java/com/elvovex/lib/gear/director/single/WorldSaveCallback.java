/*
 * Thread-safe handler for a world save that clears the director's saving flag under lock2 on
 * either outcome, first storing a failure as a fatal GameError. It leaves busy and the game state
 * alone.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;

class WorldSaveCallback extends ThreadSafeVoidCallback {

	final SinglePlayerDirector game;
    WorldSaveCallback(SinglePlayerDirector game) {
    	this.game = game;
    }
	
	@Override
	public void onSucceed() {  // saving done
		synchronized (game.lock2) {
			game.saving = false;
		}
	}

	@Override
	public void onFail(Exception e) {  // saving failed
		game.setError(new GameError(e, true));
		Log.debug("Error saving world.", e);
		synchronized (game.lock2) {
			game.saving = false;
		}
	}
	
}

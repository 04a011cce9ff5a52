/*
 * Result handler for a save started by an UpdateTimer. On either outcome it starts the game again
 * through startGame(true) with an EntryStateCallback. A failure is first recorded on the director
 * as a fatal GameError and logged.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;

class SaveCallback2 extends VoidCallback {

	final UpdateTimer owner;
    SaveCallback2(UpdateTimer owner) {
    	this.owner = owner;
    }

	@Override
	public void succeed() {  // saving done
		checkHumans();
	}

	@Override
	public void fail(Exception e) {  // saving failed
		owner.director.setError(new GameError(e, true));
		Log.debug("Error saving world.", e);
		checkHumans();
	}
	
	private void checkHumans() {  // check for human players
    	// A false result from startGame is only logged as an error, and nothing else is done here.
    	if (! owner.director.startGame(true, new EntryStateCallback(this))) {
    		Log.error("No humans defined (or everyone dead?). The updater should produce EventStateDone if no humans left!");
        }	
    }
    
}

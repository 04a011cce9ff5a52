/*
 * Completion task for a DelayedTask2 that sets its director back to ENTRY, then clears the busy
 * flag under lock2, as EntryCallback does.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class ResumeCallback extends ThreadSafeTask {

	final DelayedTask2 owner;
    ResumeCallback(DelayedTask2 owner) {
    	this.owner = owner;
    }

	@Override
	public void onComplete() {
    	// set state
        owner.game.setState(GameState.ENTRY);
        // not busy anymore ...
        synchronized (owner.game.lock2) {
            owner.game.busy = false;
        }
	}
	
}

/*
 * Completion task for an UpdateTimer that sets its director to ENTRY and only then clears the
 * director's busy flag under lock2.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class EntryCallback extends ThreadSafeTask {

	final UpdateTimer owner;
    EntryCallback(UpdateTimer owner) {				
		this.owner = owner;
	}

	@Override
	public void onComplete() {
        // set state
        owner.director.setState(GameState.ENTRY);
        synchronized (owner.director.lock2) {
            owner.director.busy = false;
        }		        	
	}
	
}

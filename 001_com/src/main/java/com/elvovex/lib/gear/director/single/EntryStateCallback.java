/*
 * Completion task created by SaveCallback2 that sets the UpdateTimer's director to ENTRY, then
 * clears both its busy and saving flags together in one lock2 block.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class EntryStateCallback extends ThreadSafeTask {

	final SaveCallback2 owner;
    EntryStateCallback(SaveCallback2 owner) {
    	this.owner = owner;
    }

	@Override
	public void onComplete() {
        // set state
        owner.owner.director.setState(GameState.ENTRY);
        synchronized (owner.owner.director.lock2) {
            owner.owner.director.busy = false;
            owner.owner.director.saving = false;
        }		        	
	}
	
}

package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;

/**
 * Main-thread completion for DelayedTask2.
 */
class ResumeCallback extends MainThreadSimpleCallback {

	final DelayedTask2 owner;
    ResumeCallback(DelayedTask2 owner) {
    	this.owner = owner;
    }

	@Override
	public void doDone() {
    	// set state
        owner.game.setState(GameState.ENTRY);
        // not busy anymore ...
        synchronized (owner.game.lock2) {
            ((SinglePlayerDirector) owner.game).busy = false;
        }
	}
	
}

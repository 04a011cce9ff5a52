/*
 * Delayed work that, once its delay has passed, calls the director's startGame with false and a
 * ResumeCallback that later restores ENTRY.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class DelayedTask2 extends ScheduledWork {

	final SinglePlayerDirector game;
    DelayedTask2(SinglePlayerDirector game, long delay) {
    	super(delay);
    	this.game = game;
    }

	@Override
	public void run() {
		game.startGame(false, new ResumeCallback(this));
	}
	
}

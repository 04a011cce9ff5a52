/*
 * Once its load completes, hands the callback a JoinEntry. The old-turns list is passed in the
 * first list position and the new-turns list as the turns argument, with the plays and excluded
 * lists left null. Failures go straight to the callback.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.game.GameSession;

class TurnStatusLoader extends VoidCallback {
	
	final Callback callback;
	final GameSession scheduler;
	final SettableHolder oldTurns;
	final SettableHolder newTurns;
	
	TurnStatusLoader(Callback callback, GameSession scheduler, SettableHolder oldTurns, SettableHolder newTurns) {
		this.callback = callback;
		this.scheduler = scheduler;
		this.oldTurns = oldTurns;
		this.newTurns = newTurns;
	}
	
	@Override
	public void succeed() {
		// Both holders must be filled before succeed runs, since their values are cast to
		// KeyedList without checks.
		callback.succeed(JoinEntry.create(scheduler, (KeyedList) oldTurns.value, null, (KeyedList) newTurns.value, null));
	}
	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}
	
}

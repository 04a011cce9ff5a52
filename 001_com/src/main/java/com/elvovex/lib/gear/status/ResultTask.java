/*
 * Waits until the source and target holders are filled, then builds a StatusSnapshot from the two
 * lists as its first and third list arguments, with null for the others, and passes it to the
 * callback; failures reach the callback unchanged.
 */
package com.elvovex.lib.gear.status;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.game.GameSession;

final class ResultTask extends VoidCallback {

	final Callback callback;
	final GameSession runner;
	final SettableHolder source;
	final SettableHolder target;
	
	ResultTask(Callback callback, GameSession runner, SettableHolder source, SettableHolder target) {
		this.callback = callback;
		this.runner = runner;
		this.source = source;
		this.target = target;
	}

	@Override
	public void succeed() {
		// create the result
		StatusSnapshot results = StatusSnapshot.create(runner, (KeyedList)source.value, null, (KeyedList)target.value, null);
		callback.succeed(results);
	}

	@Override
	public void fail(Exception ex) {
		callback.fail(ex);
	}
}

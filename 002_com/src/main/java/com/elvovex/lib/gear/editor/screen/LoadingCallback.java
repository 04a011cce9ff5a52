/*
 * Relays the bundle load started by ProgressDelayTask to the LoadingScreen two owner links away.
 * Progress goes into its progress field, a loaded AbstractState is switched to, and failures are
 * wrapped and shown as a load error.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.app.AbstractState;

class LoadingCallback extends Callback {

	final ProgressDelayTask owner;
	
	LoadingCallback(ProgressDelayTask owner) {
		this.owner = owner;
	}

	@Override
	public void update(float progress) {
		owner.owner.owner.progress = progress;
	}
	
	@Override
	public void succeed(Object value) {
		AbstractState state = (AbstractState)value;
		owner.owner.owner.switchTo(state);
	}

	@Override
	public void fail(Exception error) {
		owner.owner.owner.showLoadError(LocalizedException.wrap(error));
	}
}

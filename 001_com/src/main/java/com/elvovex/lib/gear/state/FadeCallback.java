package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.app.AbstractState;

class FadeCallback extends ThreadSafeCallback {

	final FadeInTask parent;

	FadeCallback(final FadeInTask parent) {
		this.parent = parent;
	}

	@Override
	public void onUpdate(float progress) {
		// up to 100%
		parent.parent.parent.state.progress = parent.maxProgress + (1f - parent.maxProgress) * progress;
	}

	public void setState(AbstractState state) {
		// our final load state sets the state next
		parent.parent.parent.state.transitionTo(state);
	}

	@Override
	public void onFail(Exception exception) {
		Alerts.showError(exception, new LoadErrorTask(this));
	}

	@Override
	public void onSucceed(Object result) {
		// The result must be an AbstractState, otherwise this cast throws.
		setState((AbstractState)result);
	}
	
}

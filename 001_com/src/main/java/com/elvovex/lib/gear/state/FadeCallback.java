package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.core.ui.ErrorDialog;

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

	public void setState(AppState state) {
		// our final load state sets the state next
		parent.parent.parent.state.setState(state);
	}

	@Override
	public void onFail(Exception exception) {
		ErrorDialog.show(exception, new LoadErrorTask(this));
	}

	@Override
	public void onSucceed(Object result) {
		// The result must be an AppState, otherwise this cast throws.
		setState((AppState)result);
	}
	
}

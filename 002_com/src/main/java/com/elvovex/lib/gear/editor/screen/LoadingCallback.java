package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.app.AbstractState;

class LoadingCallback implements Callback<AbstractState> {

	final ProgressDelayTask owner;
	
	LoadingCallback(ProgressDelayTask owner) {
		this.owner = owner;
	}

	@Override
	public void accept(float progress) {
		// Stores the progress for ProgressBarView to pick up on its next update.
		owner.owner.owner.progress = progress;
	}
	
	@Override
	public void applyState(AbstractState state) {
		// On success the loading screen hands control to the loaded state.
		owner.owner.owner.switchTo(state);
	}

	@Override
	public void accept(LocalizedException error) {
		owner.owner.owner.showLoadError(error);
	}
}

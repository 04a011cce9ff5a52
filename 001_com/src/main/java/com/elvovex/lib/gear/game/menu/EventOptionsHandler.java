package com.elvovex.lib.gear.game.menu;

/**
 * Callback for options.
 */
class EventOptionsHandler implements ButtonListener2 {

	/** A reference to the menu. */
	final EventOptionsMenu options;
	/** A reference to the callback. */
	final EventOptionsCallback callback;
	
	final boolean compact;
	
	EventOptionsHandler(EventOptionsMenu options, EventOptionsCallback callback, boolean compact) {
		this.options = options;
		this.callback = callback;
		this.compact = compact;
	}
	
	@Override
	public void onPlay() {
		// undo previous
		this.callback.onUndoPrevious();
	}

	@Override
	public void onStop() {
		// In compact mode this slot is the auto-play action, not skip-all.
		if (this.compact) {
			// compact version only has 2x buttons, so here we have auto-play
			this.callback.onAutoPlay();
		} else {
			// enable autoplay
			this.options.setButtonEnabled(3, true);
			
			// skip all
			this.callback.onSkipAll();
		}
	}

	@Override
	public void onPause() {
		if (!this.compact) {
			// activate playback
			this.callback.onAutoPlay();
		}
	}

	@Override
	public void onSkip() {
		// toggle autoplay?
		if (!this.compact) {
			// Flips the toggle; setToggled updates which buttons are enabled.
			if (this.options.isToggled()) {
				this.options.setToggled(false);
			} else {
				this.options.setToggled(true);
			}
		}
	}

	@Override
	public void onClose() {
		// finish
		this.callback.onUndoAll();
	}
	

}

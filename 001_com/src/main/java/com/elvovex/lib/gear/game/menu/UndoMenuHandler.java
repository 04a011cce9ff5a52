package com.elvovex.lib.gear.game.menu;

/**
 * Callback for options.
 */
class UndoMenuHandler implements ButtonListener2 {

	/** A reference to the menu. */
	final UndoMenu owner;
	/** A reference to the callback. */
	final UndoCallback callback;
	
	UndoMenuHandler(UndoMenu menu, UndoCallback callback) {
		this.owner = menu;
		this.callback = callback;
	}
	
	/**
	 * Listener callbacks map to undo actions here in a different order than in
	 * EventOptionsHandler.
	 */
	@Override
	public void onPlay() {
		// undo all
		this.callback.onUndoAll();
	}

	@Override
	public void onStop() {
		// undo previous
		this.callback.onUndoPrevious();
	}

	@Override
	public void onPause() {
		// skip all
		this.callback.onSkipAll();
	}

	/**
	 * No action; this button slot has no undo meaning.
	 */
	@Override
	public void onSkip() {
		// not used...
	}

	@Override
	public void onClose() {
		// autoplay
		this.callback.onAutoPlay();
	}
	
}

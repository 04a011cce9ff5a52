/*
 * Receives undo-all, undo-previous, skip-all and auto-play requests forwarded by UndoMenuHandler.
 */
package com.elvovex.lib.gear.game.menu;

/**
 * Callback for options.
 */
public interface UndoCallback {

	public void onUndoAll();

	public void onSkipAll();

	public void onUndoPrevious();
	
	public void onAutoPlay();

}

/*
 * Receives undo, skip and auto-play requests that EventOptionsHandler forwards from menu buttons.
 */
package com.elvovex.lib.gear.game.menu;

/**
 * Callback for options.
 */
public interface EventOptionsCallback {

	public void onUndoPrevious();
	
	public void onSkipAll();
	
	public void onAutoPlay();

	public void onUndoAll();

}

package com.elvovex.lib.gear.game.menu;

/**
 * Receives the actions of the game menu.
 *
 */
public interface GameMenuHandler {

	/**
	 * Called only after the redo confirmation is accepted.
	 */
	void onRedo();
	
	void onDisjoin();
	
	void onView();
	
	/**
	 * Reached both from the leave button and from the resume view.
	 */
	void onLeave();

}

package com.elvovex.lib.gamelist.view;

/**
 * The click listener of the game item view. 
 *
 */
public interface GameClickListener {

	/**
	 * The event method called when a game is clicked upon. 
	 */
	void onClick();
}

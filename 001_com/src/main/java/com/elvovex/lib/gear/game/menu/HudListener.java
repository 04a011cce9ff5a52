package com.elvovex.lib.gear.game.menu;

/**
 * Callbacks for showing, hiding, refreshing and paging the HUD.
 */
public interface HudListener {
	
	public void show();
	
	public void hide();
	
	/**
	 * Refreshes the HUD for the given user and whether it is AI or remote.
	 */
	public void update(Object user, boolean ai, boolean remote);

	public void previous();
	
	public void next();

	/**
	 * Starts the game before every seat is taken.
	 */
	public void startEarly();

	/**
	 * Starts the game.
	 */
	public void startGame();
	
}

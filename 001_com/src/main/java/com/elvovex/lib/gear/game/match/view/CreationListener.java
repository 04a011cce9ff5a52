package com.elvovex.lib.gear.game.match.view;

/**
 * Told when the player confirms the creation of a game.
 */
public interface CreationListener {

	public void create();

}

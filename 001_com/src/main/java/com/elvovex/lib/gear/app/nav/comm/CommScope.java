package com.elvovex.lib.gear.app.nav.comm;

/**
 * The scope communication is shown for in the navigator; a play state pushes and pops the
 * communication of its game under GAME.
 */
public enum CommScope {

	GAME;

}

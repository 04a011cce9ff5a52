/*
 * User alteration for a quit, dispatched to handleQuit; it adds no data to the inherited acting
 * player.
 */
package com.elvovex.lib.gear.game.world.action;

@Deprecated
public final class QuitAlter extends UserAlter {

	////////////////////
	// object overrides
	////////////////////

    @Override
    public String toString() {
        return "ALTER_QUIT";
    }

	/////////////////////
	// package intern ...
	/////////////////////

	QuitAlter() {
		super();
	}
}

package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.game.director.GearHandle;

/**
 * Receives the action of a game view, with the gear shown when it fired (null before one is
 * attached).
 */
public interface EventHandler {

	void onEvent(GearHandle gear);

}

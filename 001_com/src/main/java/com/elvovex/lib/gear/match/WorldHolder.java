package com.elvovex.lib.gear.match;

import com.elvovex.lib.gear.game.director.GearServer;

/**
 * Holder for a world entry; world is read-only here.
 */
public final class WorldHolder {
	private GearServer world;
	
	public GearServer getWorld() {
		return world;
	}
	
}

package com.elvovex.lib.gear.match;

import com.elvovex.lib.gear.access.game.status.WorldEntry;

/**
 * Holder for a world entry; world is read-only here.
 */
public final class WorldHolder {
	private WorldEntry world;
	
	public WorldEntry getWorld() {
		return world;
	}
	
}

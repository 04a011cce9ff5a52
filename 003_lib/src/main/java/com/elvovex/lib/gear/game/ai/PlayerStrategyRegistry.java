/*
 * Keeps one surface slot per Gender value, indexed by ordinal, and hands out the slot's surface to
 * PlayerStrategyDelegate, substituting an empty surface from GuiFactory while a slot is unset.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.profile.model.Gender;

/**
 * Player strategy rendering.
 */
public final class PlayerStrategyRegistry {
	
	private static final Surface[] cache = new Surface[Gender.getAll().length];

	static Surface getStrategy(Gender gender) {
		// A null gender uses the slot of Gender.O.
		Surface strategy = cache[(gender != null) ? gender.ordinal() : Gender.O.ordinal()];
		if (strategy == null) {
			// fall back to an empty surface
			strategy = GuiFactory.createEmpty();
		} 
		return strategy;
	}

	/** Strategy cache. */
	private static final ProxyPict[] playerCache = new ProxyPict[cache.length];
	private static int count = 0;

}

package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.emoticon.GuiFactory;

/** AI strategy definitions for each AI level. */
public final class AiStrategies {
	
	/**
	 * One slot per AI level index 0 to 5; nothing shown ever fills these slots.
	 */
	private static final Surface[] cache = new Surface[6];
	
	static Surface getStrategy(int level) {
		// A level outside 0 to 5 throws. An empty slot yields a new empty surface on each call,
		// and it is not cached.
		Surface strategy = cache[level];
		if (strategy == null) {
			// fall back to an empty surface
			strategy = GuiFactory.createEmpty();

		} 
		return strategy;
	}

}

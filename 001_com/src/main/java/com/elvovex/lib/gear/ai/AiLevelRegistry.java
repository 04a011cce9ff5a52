/*
 * Holds one surface per AI level index from 0 to 5. register fills the slots, and get reads a
 * slot, substituting an empty surface for a slot that was never set.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.game.ai.AiLevel;

public final class AiLevelRegistry {
	
	private static final Surface[] levels = new Surface[6];

	/**
	 * Uses the same icon for all six levels.
	 */
	public static void register(Surface icon) {
		register(icon, icon, icon, icon, icon, icon);
	}

	public static void register(Surface static0, Surface casual1, Surface normalEasy2, Surface normal3, Surface normalHard4, Surface inhuman5) {
		levels[0] = static0;
		levels[1] = casual1;
		levels[2] = normalEasy2;
		levels[3] = normal3;
		levels[4] = normalHard4;
		levels[5] = inhuman5;
	}
	
	/**
	 * An index outside 0 to 5 throws; a null slot gets a new empty surface, which is not stored
	 * back.
	 */
	static Surface get(int index) {
		Surface element = levels[index];
		if (element == null) {
			element = GuiFactory.createEmpty();
		}
		return element;
	}
	
}

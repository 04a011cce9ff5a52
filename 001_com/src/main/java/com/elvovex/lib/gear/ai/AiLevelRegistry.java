package com.elvovex.lib.gear.ai;

import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.boot.bitmap.Drawable;

public final class AiLevelRegistry {
	
	/**
	 * Slots follow AiLevel ordinals; unregistered slots fall back to a centered element at lookup.
	 */
	private static final Drawable[] levels = new Drawable[6];

	public static void register(Drawable icon) {
		// Uses one icon for every level.
		register(icon, icon, icon, icon, icon, icon);
	}

	public static void register(Drawable static0, Drawable casual1, Drawable normalEasy2, Drawable normal3, Drawable normalHard4, Drawable inhuman5) {
		levels[0] = static0;
		levels[1] = casual1;
		levels[2] = normalEasy2;
		levels[3] = normal3;
		levels[4] = normalHard4;
		levels[5] = inhuman5;
	}
	
	static Drawable get(int index) {
		Drawable element = levels[index];
		if (element == null) {
			element = ElementFactory.getCenter();
		}
		return element;
	}
	
}

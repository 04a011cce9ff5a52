package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides the direction key of the CacheSlot.
 */
public class CacheSlotProvider implements DirectionProvider {

	/**
	 * This reads CacheSlot.key at call time, so it returns the assigned key, never the one from
	 * before initialization.
	 */
	@Override
	public final ComponentKey getDirection() {
		return CacheSlot.key;
	}

}

package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides the direction key of the ListSlot.
 */
public class ListSlotProvider implements DirectionProvider {
	
	/**
	 * This reads ListSlot.key at call time, so it returns the assigned key.
	 */
	@Override
	public final ComponentKey getDirection() {
		return ListSlot.key;
	}

}

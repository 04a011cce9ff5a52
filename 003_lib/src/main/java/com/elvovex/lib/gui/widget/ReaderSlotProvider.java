package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides the direction key of the ReaderSlot.
 */
public class ReaderSlotProvider implements DirectionProvider {

	/**
	 * This reads ReaderSlot.key at call time, so it returns the assigned key.
	 */
	@Override
	public final ComponentKey getDirection() {
		return ReaderSlot.key;
	}

}

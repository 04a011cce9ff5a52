package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Provides the direction key of the SocketSlot.
 */
public class SocketSlotProvider implements DirectionProvider {

	/**
	 * This reads SocketSlot.key at call time, so it returns the assigned key.
	 */
	@Override
	public final ComponentKey getDirection() {
		return SocketSlot.key;
	}

}

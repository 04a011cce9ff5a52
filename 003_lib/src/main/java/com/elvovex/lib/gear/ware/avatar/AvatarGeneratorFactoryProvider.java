/*
 * Abstract factory base whose final getKey returns AvatarGenerator.descriptor, so every subclass
 * registers under that same key.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Factory for AvatarGenerator components.
 */
public abstract class AvatarGeneratorFactoryProvider implements ViewFactory {
	
	/**
	 * @see com.elvovex.lib.ui.view.ViewFactory#getKey()
	 */
	@Override
	public final ViewKey getKey() {
		return AvatarGenerator.descriptor;
	}
	
}

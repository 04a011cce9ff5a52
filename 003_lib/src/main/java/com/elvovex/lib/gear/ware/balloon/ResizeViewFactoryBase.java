/*
 * Fixes the key for any resize view factory to ResizeView.FACTORY.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ResizeViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ResizeView.FACTORY;
	}
	
}

/*
 * Ties every subclass to ScreenBase.FACTORY; getKey is final, so none can report another key.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ScreenFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ScreenBase.FACTORY;
	}
	
}

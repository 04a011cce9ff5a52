/*
 * Base for erase-account view factories; its key is fixed, and final, as EraseAccountBase.FACTORY.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ViewFactoryBase2 implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return EraseAccountBase.FACTORY;
	}
	
}

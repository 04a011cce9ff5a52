/*
 * Provider base whose key is always ItemViewBase.FACTORY; getKey is final, so subclasses cannot
 * change it.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ItemViewProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ItemViewBase.FACTORY;
	}

}

/*
 * Supplies view creators that always report the base screen's shared ViewKey as their key.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractScreenCreator implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return BaseScreen.factory;
	}
}

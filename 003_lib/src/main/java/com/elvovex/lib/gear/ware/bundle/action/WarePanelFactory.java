/*
 * Fixes getKey to WarePanelBase.factory, so every subclass registers under the same key.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class WarePanelFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return WarePanelBase.factory;
	}
	
}

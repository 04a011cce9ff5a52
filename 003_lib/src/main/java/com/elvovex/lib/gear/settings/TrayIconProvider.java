package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * getKey is final so every subclass registers under TrayIconItem.factory.
 */
public abstract class TrayIconProvider implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return TrayIconItem.factory;
	}
}

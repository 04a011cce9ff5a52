package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * getKey is final so every subclass registers under TrayIconItem.factory.
 */
public abstract class TrayIconProvider implements ViewFactory {
	
	@Override
	public final ViewType getKey() {
		return TrayIconItem.factory;
	}
}

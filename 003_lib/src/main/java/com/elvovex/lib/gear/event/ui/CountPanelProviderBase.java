package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.base.gui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * Base for count panel factories; getKey is final and always returns CountPanelBase.factory.
 */
public abstract class CountPanelProviderBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return CountPanelBase.factory;
	}
	
}

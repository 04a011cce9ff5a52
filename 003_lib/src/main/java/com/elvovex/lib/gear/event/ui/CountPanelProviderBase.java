/*
 * Base for count panel providers; getKey is final, so every subclass reports
 * CountPanelBase.factory.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class CountPanelProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return CountPanelBase.factory;
	}
	
}

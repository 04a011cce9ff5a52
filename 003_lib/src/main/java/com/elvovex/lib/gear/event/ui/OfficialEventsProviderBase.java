package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.base.gui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * Base for official events factories; getKey is final and always returns
 * OfficialEventsPanelBase.factory.
 */
public abstract class OfficialEventsProviderBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return OfficialEventsPanelBase.factory;
	}
	
}

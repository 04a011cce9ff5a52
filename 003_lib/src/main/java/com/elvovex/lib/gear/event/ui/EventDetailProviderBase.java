package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.base.gui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * Base for detail panel factories; getKey is final and always returns
 * EventDetailPanelBase.factory.
 */
public abstract class EventDetailProviderBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return EventDetailPanelBase.factory;
	}
	
}

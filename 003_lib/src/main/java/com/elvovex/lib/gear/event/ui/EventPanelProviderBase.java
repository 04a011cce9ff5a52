package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.base.gui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * Base for event panel factories; getKey is final and always returns EventPanelBase.factory.
 */
public abstract class EventPanelProviderBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return EventPanelBase.factory;
	}
	
}

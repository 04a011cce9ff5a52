/*
 * Base for detail panel providers; getKey is final, so every subclass reports
 * EventDetailPanelBase.factory.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EventDetailProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return EventDetailPanelBase.factory;
	}
	
}

/*
 * Base for event panel providers; getKey is final, so every subclass reports
 * EventPanelBase.factory.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EventPanelProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return EventPanelBase.factory;
	}
	
}

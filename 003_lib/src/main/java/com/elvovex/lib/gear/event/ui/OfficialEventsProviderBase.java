/*
 * Base for official events providers; getKey is final, so every subclass reports
 * OfficialEventsPanelBase.factory.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class OfficialEventsProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return OfficialEventsPanelBase.factory;
	}
	
}

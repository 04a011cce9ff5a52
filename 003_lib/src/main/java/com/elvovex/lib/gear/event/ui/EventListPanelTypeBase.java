/*
 * Factory base tied to EventListPanelBase.TYPE; getKey is final, so no subclass can report another
 * key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EventListPanelTypeBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return EventListPanelBase.TYPE;
	}

}

package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.common.gui.view.ViewType;

/**
 * Ties every factory of this kind to EventListPanelBase.TYPE.
 */
public abstract class EventListPanelTypeBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return EventListPanelBase.TYPE;
	}

}

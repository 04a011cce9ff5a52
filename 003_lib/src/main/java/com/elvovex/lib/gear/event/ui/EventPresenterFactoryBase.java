package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Factories of the event presenter share one key, EventPresenterBase.FACTORY.
 */
public abstract class EventPresenterFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return EventPresenterBase.FACTORY;
	}
}

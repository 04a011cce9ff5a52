package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base of the factories of the event editor view (as EventPresenterFactoryBase for the presenter).
 */
public abstract class EventEditorPresenterFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return EventEditorView.FACTORY;
	}
}

package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * Fixes the registry key so every subclass registers under EventScreen.screenType.
 */
public abstract class EventScreenTypeProvider implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return EventScreen.screenType;
	}

}

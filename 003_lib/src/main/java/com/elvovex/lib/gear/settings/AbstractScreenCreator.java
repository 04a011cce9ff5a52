package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Base factory whose key is always the BaseScreen view type, so every subclass registers under the
 * same type.
 */
public abstract class AbstractScreenCreator implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return BaseScreen.factory;
	}
}

package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Base factory whose key is always the GameScreen2 view type.
 */
public abstract class AbstractGameScreenCreator implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return GameScreen2.factory;
	}
}

package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * View type whose factory builds ScreenCreator instances tied to this type.
 */
class BaseScreenType extends ViewType {
	
	public AbstractScreenCreator createScreenCreator() {
		return new ScreenCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createScreenCreator();
	}
}

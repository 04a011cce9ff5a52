package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * View type whose factory builds PanelFactory instances tied to this type.
 */
class MonitorScreenType extends ViewType {
	
	public AbstractPanelFactory createScreen() {
		return new PanelFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createScreen();
	}
}

/*
 * Builds a MenuPanel for the given view cache; create delegates to createMenuPanel, which a
 * subclass can override to change the panel.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class MenuPanelFactory extends AbstractMenuPanelFactory {

	MenuPanelFactory(MenuPanelDescriptor owner) {
		this.owner = owner;
	}
	
	public AbstractMenuPanel createMenuPanel(ViewCache context) {
		return new MenuPanel(context);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createMenuPanel(context);
	}
	
	final MenuPanelDescriptor owner;
	
}

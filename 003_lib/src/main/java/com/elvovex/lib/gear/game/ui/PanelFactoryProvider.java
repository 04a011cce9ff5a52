/*
 * Acts as the view key for player panels and, on request, makes a DefaultPanelFactory bound to
 * this key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PanelFactoryProvider extends ViewKey {
	
	public PanelFactoryBase create() {
		return new DefaultPanelFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}

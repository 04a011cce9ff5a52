/*
 * View key for GamePanel. Each createFactory call returns a new GamePanelFactory bound to this
 * key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class GamePanelType extends ViewKey {

	public GamePanelFactoryBase create() {
		return new GamePanelFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}

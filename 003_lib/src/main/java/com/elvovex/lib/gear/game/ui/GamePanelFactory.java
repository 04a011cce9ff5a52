/*
 * Factory behind GamePanelType. Every create call builds a new PlayerStatusPanel for the given
 * environment.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GamePanelFactory extends GamePanelFactoryBase {
	
	/**
	 * The key that created this factory.
	 */
	final GamePanelType factory;
	
	GamePanelFactory(GamePanelType factory) {
		this.factory = factory;
	}

	public GamePanel createPanel(ViewCache environment) {
		return new PlayerStatusPanel(environment);
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return createPanel(environment);
	}

}

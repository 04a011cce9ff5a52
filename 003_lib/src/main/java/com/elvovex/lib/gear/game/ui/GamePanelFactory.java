package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.base.gui.view.ViewElement;

/**
 * Builds PlayerStatusPanel instances for GamePanel.TYPE; the stored type is kept but not read
 * here.
 */
class GamePanelFactory extends GamePanelFactoryBase {
	
	final GamePanelType factory;
	
	GamePanelFactory(GamePanelType factory) {
		this.factory = factory;
	}

	public GamePanel createPanel(ViewCache environment) {
		return new PlayerStatusPanel(environment);
	}

	@Override
	public ViewElement create(ViewCache environment) {
		// Generic entry point delegates to the typed createPanel.
		return createPanel(environment);
	}

}

package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.kit.gui.view.ViewComponent;
import com.elvovex.lib.kit.gui.view.ViewContext;

/**
 * Provider that creates GameListPage as the concrete JoinGamePanel.
 */
class JoinGamePanelFactoryImpl extends JoinGamePanelProviderBase {
	
	final JoinGamePanelFactory descriptor;
	
	JoinGamePanelFactoryImpl(JoinGamePanelFactory descriptor) {
		this.descriptor = descriptor;
	}

	public JoinGamePanel createPanel(ViewContext cache) {
		// Every panel from this provider is a GameListPage.
		return new GameListPage(cache);
	}

	@Override
	public ViewComponent newComponent(ViewContext cache) {
		return createPanel(cache);
	}

}

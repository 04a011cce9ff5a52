/*
 * Factory behind JoinGamePanel.factory. create builds a GameListPage for the given cache, and the
 * inherited final getKey returns JoinGamePanel.factory.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class JoinGamePanelFactoryImpl extends JoinGamePanelProviderBase {
	
	final JoinGamePanelFactory descriptor;
	
	JoinGamePanelFactoryImpl(JoinGamePanelFactory descriptor) {
		this.descriptor = descriptor;
	}

	public JoinGamePanel createPanel(ViewCache cache) {
		return new GameListPage(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPanel(cache);
	}

}

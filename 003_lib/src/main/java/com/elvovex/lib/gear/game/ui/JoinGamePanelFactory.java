/*
 * View key for JoinGamePanel; createFactory returns a JoinGamePanelFactoryImpl bound back to this
 * key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class JoinGamePanelFactory extends ViewKey {

	public JoinGamePanelProviderBase createProvider() {
		return new JoinGamePanelFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}

/*
 * Base view factory whose final getKey ties every subclass to JoinGamePanel.factory.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class JoinGamePanelProviderBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return JoinGamePanel.factory;
	}

}

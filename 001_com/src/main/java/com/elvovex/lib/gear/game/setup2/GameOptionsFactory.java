/*
 * Key behind GameOptionsBase.FACTORY; each createFactory call builds a new provider that creates
 * GameOptions panes.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

final class GameOptionsFactory extends ViewKey {

	public GameOptionsProvider createProvider() {
		return new GameOptionsFactoryImpl(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}

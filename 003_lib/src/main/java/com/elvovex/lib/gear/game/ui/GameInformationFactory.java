/*
 * The view key for game information views. createFactory and createProvider each return a new
 * GameInformationProvider owned by this key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class GameInformationFactory extends ViewKey {

    public GameInformationFactoryBase<?> createProvider() {
        return new GameInformationProvider(this);
	}

    @Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}

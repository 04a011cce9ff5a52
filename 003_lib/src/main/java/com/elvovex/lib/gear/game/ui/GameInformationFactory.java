package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

class GameInformationFactory extends ViewType<GameInformationBase> {

    /**
     * Each call makes a new provider.
     */
    public GameInformationFactoryBase<?> createProvider() {
        return new GameInformationProvider(this);
	}

    @Override
	public ViewFactory<?,?> getFactory() {
		// Returns a new provider on every call.
		return createProvider();
	}
	
}

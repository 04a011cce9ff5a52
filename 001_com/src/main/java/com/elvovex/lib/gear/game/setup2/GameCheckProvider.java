package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.screen.ScreenFactory;
import com.elvovex.lib.base.ui.screen.ScreenType;

/**
 * Registry type for the check panel. Each call to getFactory returns a new factory.
 */
final class GameCheckProvider extends ScreenType {

	public EditorPanelFactoryBase createFactory() {
		return new GameCheckFactoryImpl(this);
	}
	
	@Override
	public ScreenFactory getFactory() {
		return createFactory();
	}

}

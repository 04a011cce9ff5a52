/*
 * View key behind AbstractGameCheckPanel.FACTORY; createFactory returns a fresh
 * GameCheckFactoryImpl, which builds GameCheckPanel instances.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class GameCheckProvider extends ViewKey {

	public EditorPanelFactoryBase createProvider() {
		return new GameCheckFactoryImpl(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}

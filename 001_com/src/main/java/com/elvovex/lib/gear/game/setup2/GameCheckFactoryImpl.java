/*
 * View factory that builds a new GameCheckPanel on each create call; create delegates to
 * createPanel, so overriding createPanel changes what create returns.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class GameCheckFactoryImpl extends EditorPanelFactoryBase {
	
	final GameCheckProvider owner;
	
	GameCheckFactoryImpl(GameCheckProvider foo) {
		owner = foo;
	}
	
	public AbstractGameCheckPanel createPanel(ViewCache parent) {
		return new GameCheckPanel(parent);
	}
	
	@Override
	public ViewHandle create(ViewCache parent) {
		return createPanel(parent);
	}

}

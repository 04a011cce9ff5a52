package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewFactoryProvider;

public abstract class PanelFactoryBase implements ViewFactory {
	  
	@Override
	public final ViewFactoryProvider getKey() {
		// Every subclass reports the shared provider as its key.
		return PlayerPanelBase.factory;
	}

}

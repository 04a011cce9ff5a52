/*
 * Ties every panel factory to the single PlayerPanelBase.factory key; getKey is final.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PanelFactoryBase implements ViewFactory {
	  
	@Override
	public final ViewKey getKey() {
		return PlayerPanelBase.factory;
	}

}

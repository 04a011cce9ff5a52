/*
 * Fixes the key of every GamePanel factory subclass to GamePanel.TYPE; the method is final, so
 * subclasses cannot change it.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GamePanelFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return GamePanel.TYPE;
	}

}

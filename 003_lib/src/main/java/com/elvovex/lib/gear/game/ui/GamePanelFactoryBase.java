package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * getKey is final so every subclass registers under GamePanel.TYPE.
 */
public abstract class GamePanelFactoryBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return GamePanel.TYPE;
	}

}

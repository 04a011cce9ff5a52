package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * getKey is final so subclasses always register under GameView.TYPE.
 */
public abstract class GameViewFactoryBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return GameView.TYPE;
	}

}

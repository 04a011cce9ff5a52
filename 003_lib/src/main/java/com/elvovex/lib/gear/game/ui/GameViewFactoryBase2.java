package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewFactorySource;

public abstract class GameViewFactoryBase2 implements ViewFactory {

	@Override
	public final ViewFactorySource getKey() {
		return GameViewBase.FACTORY;
	}

}

package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Abstract game screen; instances are created through the shared factory below, which makes a
 * GameToolbarScreen.
 */
public abstract class GameScreen2 extends ViewHost {

	// note: this is the definition and factory of the object
	public final static ViewKey factory = new GameScreenFactory();

	protected GameScreen2(ViewCache environment) {
		super(environment);
	}
}

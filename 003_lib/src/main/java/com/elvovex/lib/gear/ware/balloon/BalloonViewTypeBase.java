package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Every subclass reports the shared BalloonView.FACTORY as its key; final stops a subclass from
 * registering under another key.
 */
public abstract class BalloonViewTypeBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return BalloonView.FACTORY;
	}

}

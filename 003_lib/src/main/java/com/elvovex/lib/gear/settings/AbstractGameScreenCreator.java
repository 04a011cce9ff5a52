/*
 * Supplies view creators whose key is always the game screen's shared ViewKey.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractGameScreenCreator implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return GameScreen2.factory;
	}
}

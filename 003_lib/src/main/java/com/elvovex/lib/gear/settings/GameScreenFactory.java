/*
 * Key for game screens; each createFactory call returns a new GameScreenCreator bound to this key.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class GameScreenFactory extends ViewKey {
	
	public AbstractGameScreenCreator createCreator() {
		return new GameScreenCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createCreator();
	}
}

/*
 * Creator for the game screen key; each create call builds a new GameToolbarScreen in the given
 * environment.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GameScreenCreator extends AbstractGameScreenCreator {
	
	@SuppressWarnings("unused")
	private final GameScreenFactory factory;
	
	GameScreenCreator(GameScreenFactory factory) {
		this.factory = factory;
	}
	
	public GameScreen2 createGameScreen(ViewCache environment) {
		return new GameToolbarScreen(environment);
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return this.createGameScreen(environment);
	}
}

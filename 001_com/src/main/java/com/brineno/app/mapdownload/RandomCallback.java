/*
 * Starts a single-player game from a dialog choice by dispatching, from the single-player menu, a
 * game host whose new game task is built from the chosen objective and difficulty.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.settings.GameSetupCallback;
import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.NewGameTask;
import com.brineno.app.objective.Objective;
import com.elvovex.lib.gear.game.ai.AiLevel;

class RandomCallback implements GameSetupCallback {

	final RandomButton button;
	
	RandomCallback(RandomButton button) {
		this.button = button;
	}

	@Override
	public void onSelected(Objective objective, AiLevel difficulty) {
		button.menu.dispatch(new GameHost(new NewGameTask(objective, difficulty)));
	}

}

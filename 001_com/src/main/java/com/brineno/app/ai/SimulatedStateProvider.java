/*
 * Scorer bound to one GameController that returns that controller's current world on each call;
 * runAiWithPolicy applies it before planning.
 */
package com.brineno.app.ai;

import com.brineno.app.world.World;
import com.brineno.app.input.GameController;
import com.brineno.app.search.GameScorer;

final class SimulatedStateProvider extends GameScorer {

	final GameController controller;
	SimulatedStateProvider(GameController controller) {
		this.controller = controller;
	}
	@Override
	protected World game() {
		return controller.getCurrentWorld();
	}
	
}

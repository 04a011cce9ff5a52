/*
 * Scorer that reads the owning screen's world again on each game() call; GameScreen2 applies it to
 * its primary Scoreboard.
 */
package com.brineno.app.ai;

import com.brineno.app.world.World;
import com.brineno.app.search.GameScorer;

class OuterGameListener extends GameScorer {

	final GameScreen2 owner;
	OuterGameListener(GameScreen2 owner) {
		this.owner = owner;
	}
	@Override
	protected World game() {
		return (World) owner.getWorld();
	}
	
}

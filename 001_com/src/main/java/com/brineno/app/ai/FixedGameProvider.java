/*
 * Gives a scorer a world fixed at construction, returning that same instance from every game()
 * call.
 */
package com.brineno.app.ai;

import com.brineno.app.world.World;
import com.brineno.app.search.GameScorer;

final class FixedGameProvider extends GameScorer {

	final World world;
	FixedGameProvider(World world) {
		this.world = world;
	}
	@Override
	protected World game() {
		return world;
	}
	
}

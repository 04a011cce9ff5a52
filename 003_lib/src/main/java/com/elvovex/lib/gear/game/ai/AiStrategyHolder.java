/*
 * Wraps an AiStrategyDelegate for the given level in a ProxyPict picture.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.film.ProxyPict;

/**
 * AI strategy rendering.
 */
final class AiStrategyHolder extends ProxyPict {

	AiStrategyHolder(int level) {
		super(new AiStrategyDelegate(level));
	}	
	
}

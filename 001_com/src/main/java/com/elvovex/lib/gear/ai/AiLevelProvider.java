/*
 * Wraps an AiStrategyDelegate for a numeric level in a ProxyPict, the provider that AiLevel gives
 * each account.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.game.ai.AiStrategyDelegate;

final class AiLevelProvider extends ProxyPict {

	AiLevelProvider(int level) {
		super(new AiStrategyDelegate(level));
	}

}

/*
 * Picture proxy whose drawing comes from an AiStrategyDelegate built from the given account.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.game.ai.AiStrategyDelegate;

final class ActorProxy extends ProxyPict {
	
	ActorProxy(Account actor) {
		super(new AiStrategyDelegate(actor));
	}
	
}

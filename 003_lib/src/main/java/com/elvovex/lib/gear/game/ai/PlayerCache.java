/*
 * Wraps a PlayerStrategyDelegate for one account in a ProxyPict, set as the account's group
 * picture.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.account.Account;

/**
 * Player rendering proxy.
 */
final class PlayerCache extends ProxyPict {

	
	PlayerCache(Account player) {
		super(new PlayerStrategyDelegate(player));
	}

}

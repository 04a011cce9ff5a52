/*
 * Picture proxy that draws through a PlaybackProxy for the player, with the account's previous
 * group as fallback.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.game.ai.PlaybackProxy;

final class PlayerProxy extends ProxyPict {
	
	PlayerProxy(Player host, ProxyPict fallback) {
		super(new PlaybackProxy(host, fallback));
	}
	
}

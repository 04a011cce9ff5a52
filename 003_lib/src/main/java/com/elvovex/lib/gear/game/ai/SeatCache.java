/*
 * Wraps a PlaybackProxy over a seat and its player's earlier picture.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.film.ProxyPict;

/**
 * Seat rendering proxy.
 */
final class SeatCache extends ProxyPict {

	
	SeatCache(Seat seat, ProxyPict playerInfo) {
		super(new PlaybackProxy(seat, playerInfo));
	}

}

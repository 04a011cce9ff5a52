/*
 * Stores the clan account fetched for one user in the session's observer map. The key is the user
 * fixed at construction, not anything read from the result, and a failed fetch is only logged.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

/** Called once our clan member data is loaded. */
class ClanCallback extends ThreadSafeCallback {
	
	final UserId player;
	final GameSession2 game;
	
	ClanCallback(final GameSession2 game, final UserId player) {
		this.game = game; 
		// The user is captured when the load starts, so the map key does not depend on the loaded
		// result.
		this.player = player;
	}
	
	public void updateClan(Account clan) {
		// A null result means the user has no clan, so nothing is stored and any earlier entry for
		// that user stays.
		if (clan != null) {
			game.observerMap.put(player, clan);
		}
	}

	@Override
	public void onFail(Exception error) {
		// ignore error... we just continue
		Log.warn("Error loading user's clan information (we ignore).", error);
	}

	@Override
	public void onSucceed(Object result) {
		updateClan((Account) result);
	}

}

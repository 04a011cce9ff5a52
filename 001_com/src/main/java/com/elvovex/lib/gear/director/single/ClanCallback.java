package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;

/** Called once our clan member data is loaded. */
class ClanCallback extends MainThreadCallback {
	
	final GearConfig player;
	final GameSession2 game;
	
	ClanCallback(final GameSession2 game, final GearConfig player) {
		this.game = game; 
		this.player = player;
	}
	
	public void updateClan(Account clan) {
		// A null result means there is no clan, and no entry is added.
		if (clan != null) {
			// Stored under the user captured when the request was made.
			game.observerMap.put(player, clan);
		}
	}

	@Override
	public void doError(Exception error) {
		// ignore error... we just continue
		Log.warn("Error loading user's clan information (we ignore).", error);
	}

	@Override
	public void doResult(Object result) {
		updateClan((Account) result);
	}

}

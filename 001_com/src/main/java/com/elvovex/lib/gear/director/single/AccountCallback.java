package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.gear.account.Account;

/** Called once account data is loaded. */
class AccountCallback extends MainThreadCallback {
	
	final GameSession2 game;
	
	AccountCallback(final GameSession2 game) {
		this.game = game; 
	}
	

	public void updateAccount(Account player) {
		// The loaded account replaces the temporary one taken from the join alter.
		game.playerMap.put(player.getUser(), player);
	}

	@Override
	public void doError(Exception error) {
		// ignore error... we just continue
		Log.warn("Error loading updated account information, especially /w pict (we ignore).", error);
	}

	@Override
	public void doResult(Object result) {
		updateAccount((Account) result);
	}

}

/*
 * Receives the account fetched for a joining player and replaces the temporary entry GameSession2
 * put in its player map. If the fetch fails, the failure is only logged and the temporary account
 * stays in use.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.account.Account;

/** Called once account data is loaded. */
class AccountCallback extends ThreadSafeCallback {
	
	final GameSession2 game;
	
	AccountCallback(final GameSession2 game) {
		this.game = game; 
	}
	

	public void updateAccount(Account player) {
		// The key is the account's own user, so this put overwrites the entry stored for that user
		// when the join was handled.
		game.playerMap.put(player.getUser(), player);
	}

	@Override
	public void onFail(Exception error) {
		// ignore error... we just continue
		Log.warn("Error loading updated account information, especially /w pict (we ignore).", error);
	}

	@Override
	public void onSucceed(Object result) {
		updateAccount((Account) result);
	}

}

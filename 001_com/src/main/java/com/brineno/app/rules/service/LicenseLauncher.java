package com.brineno.app.rules.service;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.app.main.BaseStore;
import com.elvovex.lib.gear.shop.inventory.BalanceEntry;
import com.elvovex.lib.gear.shop.inventory.BalanceSheet;
import com.elvovex.lib.gear.ware.translation.TranslationCoins;
import com.elvovex.lib.loader.ResultHolder;

/**
 * The game's store and licence side (the user assets, BrineNoApp.createUserAssets). The game sells
 * nothing through it: the store is opened without a paying cashier (the framework's disabled
 * cashier), so nothing is owned and no purchase or licence check passes; there is no store key.
 * Coins are neither earned nor spent: the balance sheet has no lines and translations earn no
 * coins.
 */
public final class LicenseLauncher extends BaseStore {

	private LicenseLauncher() {
	}

	/**
	 * Opens the store for the current game session; the holder and the callback get the store once
	 * its (empty) inventory is ready.
	 */
	public static ResultHolder create(Callback callback) {
		return startPurchase(callback, GameClient.getGame(), new LicenseLauncher(), false, false, false, null);
	}

	@Override
	public BalanceSheet getBalance() {
		return new BalanceSheet("Coins[i18n]: Coins", null, new BalanceEntry[0], new BalanceEntry[0]);
	}

	@Override
	public TranslationCoins getCoinsInfo() {
		return new TranslationCoins(false, 0L);
	}
}

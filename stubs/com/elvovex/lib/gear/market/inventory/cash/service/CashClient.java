package com.elvovex.lib.gear.market.inventory.cash.service;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.ListingId;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.inventory.ProductPrice;
import com.elvovex.lib.gear.inventory.ProductType;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * STAND-IN for the client of the game's cash (coins and purchases) server; its wire protocol is
 * not in this tree. Every operation fails its callback, so nothing is bought, granted or verified
 * (a stand-in answers unpaid).
 */
public final class CashClient extends RemoteSession implements CashService {

	public static CashClient create(Rota rota, String type, SecretKey apiKey, AuthState auth) {
		Pages pages = rota.request(type);
		return new CashClient(pages, apiKey, auth);
	}

	public CashClient(Pages pages, SecretKey apiKey, AuthState authState) {
		super(pages, apiKey, authState);
	}

	private static Exception unavailable() {
		return new UnsupportedOperationException("Cash server protocol not available (stand-in client).");
	}

	public void send(VoidCallback callback, Purchase purchase) {
		callback.fail(unavailable());
	}

	public void sendAll(VoidCallback callback, Purchase[] purchases) {
		callback.fail(unavailable());
	}

	public void sendText(VoidCallback callback, String signedReceipt) {
		callback.fail(unavailable());
	}

	public void sendText(VoidCallback callback, String signedReceipt, boolean flag) {
		callback.fail(unavailable());
	}

	public void listen(Callback callback) {
		callback.fail(unavailable());
	}

	public void listenTo(Callback callback, Product product) {
		callback.fail(unavailable());
	}

	public void listenTo(Callback callback, ProductType type) {
		callback.fail(unavailable());
	}

	public void send(VoidCallback callback, StoreItem item) {
		callback.fail(unavailable());
	}

	public void sendAll(VoidCallback callback, StoreItem item) {
		callback.fail(unavailable());
	}

	public void listenTo(Callback callback, ListingId id) {
		callback.fail(unavailable());
	}

	public void send(VoidCallback callback, Listing listing) {
		callback.fail(unavailable());
	}

	public void sendAll(VoidCallback callback, Listing listing) {
		callback.fail(unavailable());
	}

	public void listenFrom(Callback callback, UserId user) {
		callback.fail(unavailable());
	}

	public void send(VoidCallback callback, UserId user, Product product, long amount, Product currency) {
		callback.fail(unavailable());
	}

	public void listenTo(Callback callback, Level interval, ProductPrice[] prices, String channel, int limit) {
		callback.fail(unavailable());
	}

}

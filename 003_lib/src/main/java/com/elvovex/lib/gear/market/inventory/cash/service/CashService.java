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
import com.elvovex.lib.gear.cache.file.LongCallback;

/**
 * The client-side interface of the remote cash (coins and purchases) operations, as Cash calls them.
 */
public interface CashService extends LongCallback {

	public void send(VoidCallback callback, Purchase purchase);

	public void sendAll(VoidCallback callback, Purchase[] purchases);

	public void sendText(VoidCallback callback, String signedReceipt);

	public void sendText(VoidCallback callback, String signedReceipt, boolean flag);

	public void listen(Callback callback);

	public void listenTo(Callback callback, Product product);

	public void listenTo(Callback callback, ProductType type);

	public void send(VoidCallback callback, StoreItem item);

	public void sendAll(VoidCallback callback, StoreItem item);

	public void listenTo(Callback callback, ListingId id);

	public void send(VoidCallback callback, Listing listing);

	public void sendAll(VoidCallback callback, Listing listing);

	public void listenFrom(Callback callback, UserId user);

	public void send(VoidCallback callback, UserId user, Product product, long amount, Product currency);

	public void listenTo(Callback callback, Level interval, ProductPrice[] prices, String channel, int limit);

}

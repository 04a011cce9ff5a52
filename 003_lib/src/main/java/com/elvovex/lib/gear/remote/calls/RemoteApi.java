/*
 * Declares remote operations that never return a value directly. Each method declared here is void
 * and reports through the Callback or VoidCallback it is given: Callback methods get a result
 * value, VoidCallback methods a bare success. RemoteApiImpl performs each one as a single
 * authenticated request. The value a Callback receives depends on the operation; it may be a
 * boolean, a Product, a CoinInformation, an EntryList or a String array.
 */
package com.elvovex.lib.gear.remote.calls;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.inventory.CoinInformation;
import com.elvovex.lib.gear.inventory.EntryList;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.ListingId;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.inventory.ProductPrice;
import com.elvovex.lib.gear.inventory.ProductType;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.cache.file.LongCallback;

public interface RemoteApi extends LongCallback {

	// page --------------------------------------------------------------------------------------
	
	public void sendPage(Callback caller, Product info);
	
	
	// record --------------------------------------------------------------------------------------
	
	public void sendRecord(Callback caller, ProductType type);
	
	
	// store --------------------------------------------------------------------------------------
	
	public void submitItem(VoidCallback caller, StoreItem item);
	/**
	 * In RemoteApiImpl the VoidCallback is told only success or failure, and no value comes back.
	 */
	public void withdrawItem(VoidCallback caller, StoreItem item);

	
	// buyorder --------------------------------------------------------------------------------------
	
	public void sendNotice(Callback caller, ListingId id);
	public void submitOrder(VoidCallback caller, Listing order);
	public void cancelOrder(VoidCallback caller, Listing order);
	
	
	// info --------------------------------------------------------------------------------------
	
	public void fetchStatus(Callback caller);
	/**
	 * In RemoteApiImpl the Callback receives an EntryList on success.
	 */
	public void queryStats(Callback caller, UserId user);
	
	
	// transfer --------------------------------------------------------------------------------------
	
	public void transfer(VoidCallback caller, UserId toUser, Product toAsset, long toBalance, Product fromAsset);

	
	// search --------------------------------------------------------------------------------------

	/**
	 * Sends the given values to the server.
	 * Note that the callback will receive a String array as a result.
	 */
	public void sendBatch(Callback caller, Level level, ProductPrice[] items, String token, int maxResults);
	
	
	// lookup --------------------------------------------------------------------------------------

	/**
	 * Sends a string together with a user.
	 */
	public void sendNamed(VoidCallback caller, String token, UserId exclude);
	public void submitMessage(VoidCallback caller, Purchase data);
	/**
	 * Sends all Purchases in one request, prefixed by their count. An empty array still makes a
	 * request.
	 */
	public void submitMessages(VoidCallback caller, Purchase[] data);
	/**
	 * Reports through a VoidCallback, so this method returns no matches to the caller.
	 */
	public void requestLookup(VoidCallback caller, String nameStart);
}

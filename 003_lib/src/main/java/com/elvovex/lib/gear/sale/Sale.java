/*
 * Client for the "sale" remote service. The factories find the sale Rota through network
 * discovery, build a RemoteService and a Receipt store for it, and wrap both in a Sale. Each
 * submit overload and requestPurchase forwards to its own RemoteService method through getReceipt,
 * which casts the delegate that was handed to the CachedNetwork superclass.
 */
package com.elvovex.lib.gear.sale;

import com.elvovex.lib.boot.card.ProductOffer;
import com.elvovex.lib.boot.card.SiteLink;
import com.elvovex.lib.boot.card.TimeStamp;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.remote.call.client.RemoteService;
import com.elvovex.lib.gear.remote.call.client.RemoteServiceImpl;
import com.elvovex.lib.gear.sale.receipt.Receipt;
import com.elvovex.lib.gear.sale.receipt.ReceiptImpl;

/**
 * Access to the sale service. 
 */
public final class Sale extends CachedNetwork {

	/** The sale store type. */
	public final static Service SALE_TYPE = new Service("sale");

	/**
	 * Create a sale instance.
	 * @param manager the manager.
	 * @param discovery the discovery.
	 * @param key the key.
	 * @return the sale instance.
	 */
	public static Sale create(UserManager manager, NetworkDiscovery discovery, String key) {
		// If discovery returns null for SALE_TYPE, the next factory fails when it calls
		// rota.getSalt().
		Rota rota = discovery.getDiscovery().get(SALE_TYPE);
		return create(manager, rota, key);
	}
	
	/**
	 * Create a sale instance.
	 * @param manager the manager.
	 * @param rota the rota.
	 * @param key the key.
	 * @return the sale instance.
	 */
	public static Sale create(final UserManager manager, Rota rota, String key) {
		// The remote service and the receipt store share the "sale" name and the rota's salt; only
		// the remote service receives the key.
		RemoteService guide = RemoteServiceImpl.create(rota, "sale", rota.getSalt(), manager, key);
		Receipt store = ReceiptImpl.create(rota, "sale", rota.getSalt(), manager);
		return new Sale(manager, guide, store);
	}
	
	private final Receipt receipt;

	private Sale(UserManager manager, RemoteService guide, Receipt store) {
		// The guide becomes the CachedNetwork delegate, and getReceipt later casts it back to
		// RemoteService.
		super(manager, guide);
		this.receipt = store;
	}
	
	public void reset() {
		// no-op
	}

	/**
	 * Remote access.
	 * @return the remote service.
	 */
	protected RemoteService getReceipt() {
		// The cast holds because the constructor hands the superclass a RemoteService. Calling
		// super.getDelegate is required: getDelegate is overridden to call this method, so calling
		// the override would recurse forever.
		return (RemoteService) super.getDelegate();
	}
	
	public void requestPurchase(Callback callback, UserId userId) {
		getReceipt().fetchUser(callback, userId);
	}

	public void submit(Callback callback, String command) {
		getReceipt().requestName(callback, command);
	}

	/**
	 * This overload and the next differ only in the fourth argument. A ProductOffer goes to
	 * sendEncrypted and a SiteLink to sendMessage, chosen at compile time by the argument's static
	 * type.
	 */
	public void submit(Callback callback, String command, UserId userId, TimeStamp timeStamp, ProductOffer offer, String card) {
		getReceipt().sendEncrypted(callback, command, userId, timeStamp, offer, card);
	}

	public void submit(Callback callback, String command, UserId userId, TimeStamp timeStamp, SiteLink siteLink, String card) {
		getReceipt().sendMessage(callback, command, userId, timeStamp, siteLink, card);
	}

	public void submit(Callback callback, Market market, String callbackId) {
		getReceipt().sendNotice(callback, market, callbackId);
	}

	/**
	 * All job parameters are passed to submitJob unchanged and in the same order.
	 */
	public void submit(Callback callback, String serviceId, UserId userId, int priority, long timeToLive, int maxTryCount, String baseURL, String paramName) {
		getReceipt().submitJob(callback, serviceId, userId, priority, timeToLive, maxTryCount, baseURL, paramName);
	}

	public void submit(Callback callback, int otherSiteId, long timeToLive, boolean successRequired) {
		getReceipt().waitFor(callback, otherSiteId, timeToLive, successRequired);
	}
	
	/**
	 * Returns the same object as getReceipt; see getReceipt for why it must keep using
	 * super.getDelegate.
	 */
	@Override
	protected LongCallback getDelegate() {
		return getReceipt();
	}
}

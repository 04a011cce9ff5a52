/*
 * Client entry point for the cash service. Each call goes either to the CashService delegate held
 * by CachedNetwork or to one of the remote stores that create builds from the same rota. Overloads
 * are chosen by argument types, and overloads with the same name reach different stores:
 * listenRange(callback, offset, count) goes to the bargain store, while listenRange with a UserId
 * goes to the balance store. Results come back through the callbacks passed in. The listenRangeAll
 * overload that takes a Product array starts one bargain fetch per product and merges the results
 * with CombinedCallback.
 */
package com.elvovex.lib.gear.cash;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.ListingId;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.inventory.ProductPrice;
import com.elvovex.lib.gear.inventory.ProductType;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.market.inventory.cash.service.CashClient;
import com.elvovex.lib.gear.market.inventory.cash.service.CashService;
import com.elvovex.lib.gear.cash.transaction.BalanceService;
import com.elvovex.lib.gear.cash.transaction.Bargain;
import com.elvovex.lib.gear.cash.transaction.BargainService;
import com.elvovex.lib.gear.cash.transaction.InvoiceService;
import com.elvovex.lib.gear.cash.transaction.ProductService;
import com.elvovex.lib.gear.cash.transaction.Voucher;
import com.elvovex.lib.gear.cash.transaction.VoucherService;

/**
 * The main interface to connect to the cash service.
 * 
 */
public final class Cash extends CachedNetwork {

	/** The cash service descriptor. */
	public final static Service TYPE = new Service("cash");
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	/**
	 * Creates a new cash client.
	 */
	public static Cash create(UserManager users, NetworkDiscovery discovery) {
		// Looks up the endpoint registered for TYPE and hands it to the Rota overload, so both
		// factories build the same set of stores.
		return create(users, discovery.getDiscovery().get(TYPE));
	}
	
	/**
	 * Creates a new cash client with explicit endpoint.
	 */
	public static Cash create(UserManager users, Rota rota) {
		// The delegate and all five stores get the same rota, service name, salt and user manager;
		// each store class then asks for its own query of that service.
		CashService delegate =
				CashClient.create(rota, "cash", rota.getSalt(), users);
		ProductService product =
				com.elvovex.lib.gear.cash.transaction.Product.create(rota, "cash", rota.getSalt(), users);
		BalanceService balance =
				com.elvovex.lib.gear.cash.transaction.Balance.create(rota, "cash", rota.getSalt(), users);
		// The bargain store is held in a variable named listing and passed as the constructor's
		// bargain argument.
		BargainService listing =
				Bargain.create(rota, "cash", rota.getSalt(), users);
		InvoiceService invoice =
				com.elvovex.lib.gear.cash.transaction.Invoice.create(rota, "cash", rota.getSalt(), users);
		VoucherService voucher =
				Voucher.create(rota, "cash", rota.getSalt(), users);
		return new Cash(users, delegate, product, balance, listing, invoice, voucher);		
	}
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	private ProductService product;
	/**
	 * These fields and product above are set only in the constructor; the methods further down
	 * call them directly instead of the delegate.
	 */
	private BalanceService balance;
	private BargainService bargain;
	private InvoiceService invoice;
	private VoucherService voucher;
	
	private Cash(UserManager users, CashService delegate,
			ProductService product, BalanceService balance, BargainService bargain, InvoiceService invoice, VoucherService voucher) {
		// CachedNetwork keeps the delegate; service() reads it back from there.
		super(users, delegate);
		
		this.product = product;
		this.balance = balance;
		this.bargain = bargain;
		this.invoice = invoice;
		this.voucher = voucher;
	}
	
	public void initialize() {
	}
	
	/**
	 * Calls super.getDelegate() rather than getDelegate(), because this class overrides
	 * getDelegate() to return service(); calling the override here would recurse without end.
	 */
	protected CashService service() {
		return (CashService)super.getDelegate();
	}

	public void send(VoidCallback callback, Purchase p) {
		service().send(callback, p);
	}
	
	public void sendAll(VoidCallback callback, Purchase[] p) {
		service().sendAll(callback, p);
	}
	
	public void sendText(VoidCallback callback, String signedReceipt) {
		service().sendText(callback, signedReceipt);
	}
	
	public void listen(Callback callback) {
		service().listen(callback);
	}
	
	public void listenAll(Callback callback) {
		// Offset 0 with Long.MAX_VALUE as count asks the product store for every entry. It passes
		// along whether the network is ready (logged in and host refreshed) as the load-pictures flag.
		this.listenRange(callback, 0, Long.MAX_VALUE, isReady());
	}
	
	public void listenFuture(Callback callback) {
		// Offset 0 with Long.MAX_VALUE as count asks the listing store for every entry, using the
		// ready flag as the load-pictures flag.
		this.listenRangeAll(callback, 0, Long.MAX_VALUE, isReady());
	}
	
	public void listenTo(Callback callback, Product p) {
		service().listenTo(callback, p);
	}
	
	public void listenTo(Callback callback, ProductType p) {
		service().listenTo(callback, p);
	}

	public void send(VoidCallback callback, StoreItem s) {
		service().send(callback, s);
	}
	
	public void sendAll(VoidCallback callback, StoreItem s) {
		service().sendAll(callback, s);
	}
	
	public void listenTo(Callback callback, ListingId id) {
		service().listenTo(callback, id);
	}
	
	public void send(VoidCallback callback, Listing l) {
		service().send(callback, l);
	}
	
	public void sendAll(VoidCallback callback, Listing l) {
		service().sendAll(callback, l);
	}

	public void listenFrom(Callback callback, UserId id) {
		service().listenFrom(callback, id);
	}	

	public void send(VoidCallback callback, UserId user, Product p, long amount, Product currency) {
		service().send(callback, user, p, amount, currency);
	}

	public void listenTo(Callback callback, Level interval, ProductPrice[] price, String channel, int limit) {
		service().listenTo(callback, interval, price, channel, limit);
	}

	public void sendText2(VoidCallback callback, String signedReceipt) {
		// Unlike sendText, this overload also sends the ready flag.
		this.service().sendText(callback, signedReceipt, isReady());		
	}
	
	public void send(StoreItem item) {
		// This prepares the item for picture loading from the product store and takes no callback.
		this.product.prepareResult(item);
	}
	
	/**
	 * Shares its name with the delegate-backed sendText but takes a Callback, so the receipt goes
	 * to the product store and the callback receives the Product that ProductCallback reads.
	 */
	public void sendText(Callback callback, String signedReceipt) {
		this.product.submitReceipt(callback, signedReceipt);
	}

	public void listenRange(Callback callback, long offset, long count, boolean favorite) {		
		this.product.fetchRangeChecked(callback, offset, count, favorite);		
	}

	/**
	 * Unlike listenAll(callback), this overload goes to the bargain store with a single listing
	 * id.
	 */
	public void listenAll(Callback callback, ListingId id) {
		this.bargain.fetchItemAsync(callback, id);		
	}

	public void listenFrom(Callback callback, KeyList keys) {
		this.bargain.fetchItems(callback, keys);		
	}

	public void listenRange(Callback callback, long offset, long count) {
		this.bargain.fetchRange(callback, offset, count);
	}

	public void listenRangeAll(Callback callback, long offset, long count, boolean favorite) {
		this.bargain.fetchRangeChecked(callback, offset, count, favorite);
	}

	/**
	 * Sends one bargain request with the product filter; the Product-array overload of
	 * listenRangeAll calls this once per product.
	 */
	public void listenRange(Callback callback, long offset, long count, Product filter, boolean favorite) {
		this.bargain.fetchByProduct(callback, offset, count, filter, favorite);
	}

	public void listenRangeAll(Callback callback, final long offset, final long count, Product[] filter, boolean favorite) {
		// There is one holder per filter product, indexed like the filter array, so
		// CombinedCallback merges the results in filter order.
		SettableHolder[] centralHolder = new SettableHolder[filter.length];
		RootLoader root = RootLoader.create();
		for (int i = 0; i < filter.length; i++) {
			centralHolder[i] = new SettableHolder();
			// Each fetch reports to a tracker bound to its own holder, not to the caller's
			// callback. Example: filters [A, B] start two requests whose results land in
			// centralHolder[0] and centralHolder[1].
			listenRange(root.createTracker(centralHolder[i]), offset, count, filter[i], favorite);
		}
		// Attached once all trackers exist; CombinedCallback then passes the merged KeyedList, or
		// the failure, to the caller's callback.
		root.attachDoneCallback(new CombinedCallback(this, centralHolder, callback));		
	}

	/**
	 * The UserId filter routes this overload to the balance store, not the bargain store.
	 */
	public void listenRange(Callback callback, long offset, long count, UserId filter) {
		this.balance.fetchRangeWith(callback, offset, count, filter);		
	}

	public void listenRangeAll(Callback callback, long offset, long count) {
		this.invoice.fetchRange(callback, offset, count);			
	}

	public void listenRangeAll(Callback callback, long offset, long count, UserId filter) {
		this.invoice.fetchRangeWith(callback, offset, count, filter);
	}

	public void listenRangeAll(Callback callback, UserId[] list) {
		this.invoice.storeAll(callback, list);		
	}
	
	/**
	 * The other listenTo overloads go to the delegate, but this one goes to the invoice store.
	 */
	public void listenTo(Callback callback, UserId users) {
		this.invoice.store(callback, users);
	}

	/**
	 * Despite its name, stop requests the per-product balances from the invoice store; the
	 * callback receives the LongMap of product to balance that InvoiceCallback builds.
	 */
	public void stop(Callback callback) {
		this.invoice.fetchBalances(callback);
	}

	@Override
	protected LongCallback getDelegate() {
		return service();
	}	
	
}

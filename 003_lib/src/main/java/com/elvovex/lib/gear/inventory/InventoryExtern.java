package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.card.CardListener;
import com.elvovex.lib.boot.card.OfferCache;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.cash.Cash;

/**
 * The inventory of the external (server-side) cash service: store items, the user's product
 * balances and coin prices come from Cash; purchases go through the cashier and are then sent to
 * the cash server. Written from its callers (BaseStore, DlcChoiceListener, EntitlementTask).
 */
public final class InventoryExtern extends Inventory {

	final Cash cash;

	/** Guards products, balances, productSet and listener. */
	final Object itemsLock = new Object();
	/** Store items by product (Product -> StoreItem). */
	OrderedMap products = new OrderedMap(32);
	/** The user's product balances (Product -> ExpiringItem). */
	OrderedMap balances = new OrderedMap(32);
	/** Coin prices as the cash service reports them; null until loaded. */
	CoinInformation productSet;
	Callback listener;

	public InventoryExtern(CardListener cashier, OfferCache cashierHandler, Cash cash) {
		super(cashier, cashierHandler);
		this.cash = cash;
	}

	/**
	 * Returns the coin prices of the cash service, or null while they are not loaded.
	 */
	public CoinInformation getProductSet() {
		synchronized (itemsLock) {
			return productSet;
		}
	}

	/**
	 * Finds the store item with the given title (e.g. a pack's prop string), or null.
	 */
	public StoreItem findProduct(String title) {
		synchronized (itemsLock) {
			for (int i = 0; i < products.size(); i++) {
				StoreItem item = (StoreItem)products.valueAt(i);
				if ((title != null) && title.equals(item.getTitle())) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * Loads coin prices, then store items, then the user's balances. A part the cash service
	 * cannot deliver is logged and stays empty, so the inventory is still ready (nothing is
	 * purchased then).
	 */
	@Override
	protected void doInstall(VoidCallback callback) {
		cash.listen(new ExternStatusCallback(this, callback));
	}

	void loadItems(VoidCallback callback) {
		cash.listenAll(new ExternItemsCallback(this, callback));
	}

	void loadBalances(VoidCallback callback) {
		loadBalances(callback, false);
	}

	void loadBalances(VoidCallback callback, boolean optional) {
		cash.listenRange(new ExternBalancesCallback(this, callback, optional), 0, Long.MAX_VALUE, cash.getAccount());
	}

	void setItems(KeyedList items) {
		synchronized (itemsLock) {
			products = new OrderedMap((int)items.size());
			for (long i = 0; i < items.size(); i++) {
				StoreItem item = (StoreItem)items.get(i);
				products.put(item.getProduct3(), item);
			}
		}
	}

	void setBalances(KeyedList items) {
		Callback changed;
		synchronized (itemsLock) {
			balances = new OrderedMap((int)items.size());
			for (long i = 0; i < items.size(); i++) {
				ExpiringItem item = (ExpiringItem)items.get(i);
				balances.put(item.getValue(), item);
			}
			changed = listener;
		}
		// tell the listener the inventory changed
		if (changed != null) {
			changed.succeed(this);
		}
	}

	@Override
	protected void disposeCashier() {
		synchronized (itemsLock) {
			products = new OrderedMap(32);
			balances = new OrderedMap(32);
		}
	}

	@Override
	public void queryPurchases(VoidCallback callback, boolean includeHistory) {
		// the balances hold every purchase that is still valid
		loadBalances(callback);
	}

	@Override
	public void restorePurchases(VoidCallback callback) {
		// restore through the cashier, then reload the balances
		addRestoreCallback(new ExternRestoreCallback(this, callback, null));
	}

	/**
	 * Restores the purchases through the cashier, then gives the callback the user's purchase
	 * entries (ProductEntry[]).
	 */
	public void restorePurchases(Callback callback) {
		addRestoreCallback(new ExternRestoreCallback(this, null, callback));
	}

	void loadEntries(Callback callback) {
		cash.listenRangeAll(new ExternEntriesCallback(callback), 0, Long.MAX_VALUE, cash.getAccount());
	}

	@Override
	public StoreItem getProduct(Product product) {
		synchronized (itemsLock) {
			return (StoreItem)products.get(product);
		}
	}

	@Override
	public Product[] getProductIds() {
		synchronized (itemsLock) {
			Product[] ids = new Product[products.size()];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = (Product)products.keyAt(i);
			}
			return ids;
		}
	}

	@Override
	public ExpiringItem getProductInfo(Product product) {
		synchronized (itemsLock) {
			return (ExpiringItem)balances.get(product);
		}
	}

	@Override
	public void setListener(Callback callback) {
		synchronized (itemsLock) {
			listener = callback;
		}
	}

	@Override
	public void purchaseProduct(VoidCallback callback, Product product, long quantity, Product group) {
		// pay with the group's currency on the cash server, then reload the balances
		cash.send(new ExternPurchaseCallback(this, callback), cash.getAccount(), product, quantity, group);
	}

	@Override
	protected void awaitCashier(VoidCallback callback) {
		queueCashierInstall(callback);
	}

	@Override
	protected void installCashierById(VoidCallback resultCallback, String id) {
		// find the offer among the listings and make it known to the cashier
		cash.listenFuture(new ExternOfferCallback(this, resultCallback, id));
	}

	@Override
	public void purchaseWithId(Callback callback, String userId, Product... lineItems) {
		// the listings of the given products (Listing[])
		cash.listenRangeAll(new ExternListingsCallback(callback), 0, Long.MAX_VALUE, lineItems, false);
	}

	@Override
	protected void requestBargain(VoidCallback callback, Purchase purchase) {
		cash.send(callback, purchase);
	}

	@Override
	protected void requestPurchase(VoidCallback callback, String id) {
		cash.sendText(callback, id);
	}

	@Override
	protected void requestRestore(VoidCallback callback, Purchase[] purchases) {
		cash.sendAll(callback, purchases);
	}

}

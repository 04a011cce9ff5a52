package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.card.CardListener;
import com.elvovex.lib.boot.card.CashierObserver;
import com.elvovex.lib.boot.card.OfferCache;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.CallbackGroup;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallbackGroup;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.buttons.OptionMenu;

/**
 * A cash-register interface to capture purchases that need to be processed by the server
 * as well as follow-up on consumable items of these.
 */
public abstract class Inventory {
	
	/**
	 * Guards installCallbacks, idle, installed and cashierListener; CashierListener takes the same
	 * lock when the cashier reports back.
	 */
	final Object lock = new Object();
	CardListener cashier;
	private OfferCache cashierHandler;
	/**
	 * Pending install waiters, chained into a VoidCallbackGroup; null means no install is in
	 * flight.
	 */
	VoidCallback installCallbacks = null;
	/**
	 * Cleared while an install is wanted; if dispose sets it back before onInstalled arrives, the
	 * listener unlinks itself.
	 */
	boolean idle = true;
	boolean installed = false;
	CashierObserver cashierListener = null;

	/**
	 * Separate from lock so a doInstall run and a cashier install never block each other.
	 */
	final Object queueLock = new Object();
	VoidCallback purchaseCallbacks = null;
	boolean ready = false;
	
	private OptionMenu catalog = null;
	
	/**
	 * Guards restoreCallback, which is handed out exactly once per restore by whichever restore
	 * outcome arrives first.
	 */
	final Object restoreLock = new Object();
	Callback restoreCallback = null;
	
	/**
	 * Constructor of the in-app inventory for purchases.
	 * @param cashier the cashier (not null).
	 */
	protected Inventory(CardListener cashier, OfferCache cashierHandler) {
		if (cashier == null) {
			throw new RuntimeBootException("Cashier cannot be null: use Cashier.None as replacement.");
		}
		this.cashier = cashier;
		this.cashierHandler = cashierHandler;
	}
	
	protected OfferCache getCashierHandler() {
		return cashierHandler;
	}

	/* PURCHASE */
	
	/**
	 * Installs the cashier for purchases (if not installed already) and queues the callback
	 * for completion on the success or failure of the cashier service. 
	 */
	private void installCashier(VoidCallback callback, String id) {
		// A known offer id lets the install be queued at once; an unknown one is installed first,
		// and a null id waits for the cashier instead.
		if (id != null) {
			if (getCashierHandler().getOffer(id) != null) {
				queueCashierInstall(callback);
			} else {
				// install and then queue...
				installCashierById(new InstallCallback(this, callback), id);
			}
		} else {
			// waiting for items to be installed
			awaitCashier(new InstallRetryCallback(this, callback));
		}
	}

	/**
	 * Queues the callback after checking for the state of the cashier installation.
	 */
	void queueCashierInstall(VoidCallback callback) {
		boolean install = false;
		// The callback runs inside the lock when already installed, so it must not call back into
		// code that waits on another thread holding lock.
		synchronized (lock) {
			if (installed) {
				callback.succeed();
			} else {
				// queue...
				if (installCallbacks != null) {
					installCallbacks = new VoidCallbackGroup(installCallbacks, callback);	
				} else {
					installCallbacks = callback;
					// Only the first waiter triggers the link; later ones just join the group and
					// are released together by onInstalled or onInstallFailed.
					install = true;
				}
				idle = false;
			}
		}
		// install the cashier (if not installed already)
		if (install) {
			Log.debug("Inventory: installing cashier...");
			cashierListener = new CashierListener(this);
			cashier.onLinkEvent(cashierListener);
		}
	}

	/**
	 * Runs the given callback when a work request has been approved and is ready.
	 */
	public final void runWhenReady(VoidCallback callback) {
		// Same queueing pattern as queueCashierInstall: only the first caller starts doInstall,
		// later callers join purchaseCallbacks.
		boolean start = false;
		synchronized (queueLock) {
			if (ready) {
				callback.succeed();
			} else {
				// queue...
				if (purchaseCallbacks != null) {
					purchaseCallbacks = new VoidCallbackGroup(purchaseCallbacks, callback);
				} else {
					purchaseCallbacks = callback;
					start = true;
				}
			}
		}
		// start (if needed)
		if (start) {
			doInstall(new PendingInstallCallback(this));
		}
	}

	/**
	 * Starts up background services and initializes the inventory. Call no more than
	 * once and make sure to dispose of it after using it. Consider listening
	 * to inventory changes first to be immediately notified of changes to the
	 * inventory.
	 */
	public void install() {
		installCashier(VoidCallback.EMPTY, null);
	}

	/**
	 * Implements installation of the in-app purchase.
	 */
	protected abstract void doInstall(VoidCallback callback);
	
	/**
	 * Stops and closes down the background services and disposes of the inventory. Call after
	 * done with the inventory (e.g. when the application has been paused/stopped).
	 */
	public final void dispose() {
		// The cashier half and the ready half are torn down under their own locks, one after the
		// other, never both held at once.
		synchronized (lock) {
			if (installed) {
				// remove...
				Log.info("Inventory: disposing cashier...");
				installed = false;
				cashier.onUnlinkEvent(cashierListener);
				cashierListener = null;
			}
			// Set even when not installed, so an install still in flight is undone by onInstalled
			// instead of marking the cashier installed.
			idle = true;
		}
		synchronized (queueLock) {
			if (ready) {
				ready = false;
				disposeCashier();
			}
		}
	}
	
	/**
	 * Implements disposing of the cash register.
	 */
	protected abstract void disposeCashier();
	


	/* INVENTORY */
	
	/**
	 * Requests information on purchases.
	 */
	public abstract void queryPurchases(VoidCallback callback, boolean includeHistory);
	
	/**
	 * Triggers a re-evaluation of purchases on the cashier (after restoring purchases).
	 */
	public abstract void restorePurchases(VoidCallback callback);
	
	/**
	 * Gets local store product information.
	 */
	public abstract StoreItem getProduct(Product product);
	
	/**
	 * Gets local store product ids.
	 */
	public abstract Product[] getProductIds();
	
	/**
	 * Resolves the local shop information of a product.
	 * @param product resolving specific Product information.
	 * @return null when no information is available.
	 */
	public abstract ExpiringItem getProductInfo(Product product);

	/**
	 * Determines if the product is purchased or not.
	 * @param product the product.
	 * @return yes, if the product is still valid, otherwise the purchase has expired or was never paid.
	 */
	public final boolean isPurchased(Product product) {
		ExpiringItem item = getProductInfo(product);
		if (item != null) {
			return item.isActive();
		} else {
			// verification failed
			return false;
		}
	}
	
	/**
	 * Retrieves the value of in-app items purchased. Use for fixed quantity items.
	 * @return the number of times the product was purchased.
	 */
	public final long getPurchaseQuantity(Product product) {
		ExpiringItem item = getProductInfo(product);
		if (item != null) {
			return item.getRemaining();
		} else {
			// verification failed
			return 0;
		}
	}

	public abstract void setListener(Callback callback);

	/**
	 * Purchase the given product.
	 */
	public abstract void purchaseProduct(VoidCallback callback, Product product, long quantity, Product group);
	
	/* PURCHASE WITH ID */
	
	/**
	 * Wait for the cashier to become installed.
	 * @param callback response/action on failure.
	 */
	protected abstract void awaitCashier(VoidCallback callback);
	
    /**
     * Installs the cashier for the given offer id.
     * @param resultCallback response/action on success.
     * @param id the offer id.
     */
    protected abstract void installCashierById(VoidCallback resultCallback, String id);

    /**
     * Purchases a list of products associated with a user's id.
     */
    public abstract void purchaseWithId(Callback callback, String userId, Product... lineItems );
		
    /**
     * Determines if the user can purchase the given item.
     * @param listing validating purchase ability of the item.
     * @param user the user to receive the item (null = current user, otherwise gift the item).
     * @return yes, if the user can purchase the item.
     */
    public final boolean canPurchase(Listing listing, UserId user) {
    	// (1) check if the product is available at all
    	if (listing.isFeatured()) {
    		// (1b) check if the user already has it
        	switch (listing.getCategory().getType()) {
        		// Consumables can always be bought again, whoever receives them.
        		case CONSUMABLE:
        			return true; // allow purchase!!!
        			
        		case CONSUMABLE_NOT:
        			// A non-consumable is refused only for the current user who already owns it; a
        			// gift to someone else is always allowed.
        			if (user == null) {
        				// do not allow additional purchase of the product for the current user
        				return !isPurchased(listing.getCategory());
        			} else {
        				return true; // gifting is allowed
        			}
        		
        		case MEMBERSHIP:
        			return true; // allow purchase!!!
        			
        		default:
        			throw new RuntimeBootException("Product type not implemented: " + listing.getCategory().getType());
        	}
    	} else {
    		return false; // product currently not available (disabled)
    	}
    }
    
    /**
     * Determines if the installed store allows gifting (purchasing for other users).
     */
    public final boolean isGiftingAllowed() {
    	return cashier.isEnabled();
    }
    
    /**
     * Purchases the given item, gifting it to the given user (if possible).
     * @param user the user to gift to (null = purchase for current user).
     */
    public final void giftProduct(final InventoryListener listener, final Listing listing, final UserId user) {
    	// Checks run in order: availability, then free items, which are only for the current user,
    	// then whether gifting is allowed.
    	if (canPurchase(listing, user)) {
    		if (listing.isFree()) {
    			if (user == null) {
    				// get the free version (request it from the store)
    				requestPurchase(new GiftCallback(this, listener), listing.getOffer().getIdentifier());
    			} else {
    				listener.onFailure(new FullException("FreeProductsCannotBeGiftedETC[i18n]: Free products cannot be gifted to other users."));
    			}
    		} else if ((user == null) || isGiftingAllowed()) {
    			// make sure the cashier is installed before purchasing
        		Log.info("Inventory.cashierInstall: running...");
    			// The purchase request runs only once the cashier is installed; if installation
    			// fails, the listener is told through PurchaseRequest.fail.
    			installCashier(new PurchaseRequest(this, listener, listing, user), listing.getOffer().getIdentifier());
    		} else {
        		listener.onFailure(new FullException("TheStoreDoesNotAllowGiftingETC[i18n]: The store does not allow gifting products to other users."));
    		}
		} else {
			listener.onFailure(new FullException("Already purchased or disabled: " + listing.toListingId() + "."));
		}
    }
    
    /**
     * Add the given bargain, blocking until the server has definitely received it.
     * @param callback response/action on success.
     * @param purchase purchase to add to the server.
     */
    void addBargain(VoidCallback callback, Purchase purchase) throws GeneralException {
    	// A one-element array, so the callback can write the result the waiting loop reads: null
    	// while pending, TRUE or FALSE when done.
    	final Boolean[] results = { null }; // http results
		final Object waitLock = new Object(); // locking

		// ask server
		Log.info("Inventory.addBargain: running...");
	    requestBargain(new AddBargainCallback(this, waitLock, results, callback), purchase);
		Log.info("Inventory.addBargain: waiting...");
		
		// wait for response
    	if (BootController.systemInfo.isRenderThread()) {
    		Log.error("Inventory.addBargain: called from the render-thread (improper handling of purchases)!");
    	} else {
	    	Boolean isDone = null;
			// Polls every 100 ms and has no timeout; an interrupt is logged and the loop keeps
			// waiting.
			do {
				synchronized (waitLock) {
					isDone = results[0];
				}		
				if (isDone == null) {
					// sleep...
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						Log.error(e, "Interrupted during Sleep.");
					}
				}
			} while (isDone == null);
			
			// Comparing by reference against Boolean.FALSE holds only if the callback stores the
			// Boolean constants rather than new instances.
			if (isDone == Boolean.FALSE) {
				throw new GeneralException("Error handling purchase.");
			}
    	}
    }
    
    /**
     * Adds the given bargain (non-blocking).
     * @param callback response/action on success.
     * @param purchase purchase to add to the server.
     */
	protected abstract void requestBargain(VoidCallback callback, Purchase purchase);

    
    /**
     * Requests the given purchase.
     * @param callback response/action on success.
     * @param id the offer id.
     */
    protected abstract void requestPurchase(VoidCallback callback, String id);
    
    /* RESTORE */

	/**
	 * Adds a callback for a restore purchases request.
	 */
	public final void addRestoreCallback(Callback callback) {
		boolean restore = false;
		synchronized (restoreLock) {
			// Concurrent restore requests share one run; every caller is notified by the same
			// result.
			if (restoreCallback != null) {
				// either queue...
				restoreCallback = new CallbackGroup(restoreCallback, callback);
			} else {
				// or start restore...
				restoreCallback = callback;
				restore = true;
			}
		}
		if (restore) {
			// install the cashier which triggers the restore
			installCashier(new InventoryCallback(this), null);
		}
	}
	
	/**
	 * Sends the store's verified purchases to the server (restore), blocking until done.
	 * @param callback response/action on success.
	 * @param purchases bargains to add to the server.
	 * @throws GeneralException on failure.
	 */
	void restoreProducts(VoidCallback callback, Purchase[] purchases) throws GeneralException {
    	final Boolean[] results = { null }; // http results
		final Object waitLock = new Object(); // locking
		
		// ask server
		Log.info("Inventory.exeRestore: running...");
	    requestRestore(new RestoreCallback(this, waitLock, results, callback), purchases);
		Log.info("Inventory.exeRestore: waiting...");
		
		// wait for response
    	if (BootController.systemInfo.isRenderThread()) {
    		Log.error("Inventory.exeRestore: called from the render-thread (improper handling of purchases)!");
    	} else {
			// Unlike addBargain, this reads results[0] without holding waitLock.
			while (results[0] == null) {
				// sleep...
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					Log.error(e, "Interrupted during Sleep.");
				}
			}
			if (results[0] == Boolean.FALSE) {
				throw new GeneralException("Error handling purchase.");
			}
    	}
	}
	
	/**
	 * Sends the store's verified purchases to the server (restore, non-blocking).
	 * @param callback response/action on success.
	 * @param purchases bargains to add to the server.
	 */
	protected abstract void requestRestore(VoidCallback callback, Purchase[] purchases);

}

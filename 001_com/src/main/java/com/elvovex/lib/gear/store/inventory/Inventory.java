package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.store.Bargain;
import com.elvovex.lib.boot.core.store.Cashier;
import com.elvovex.lib.boot.core.store.CashierListener;
import com.elvovex.lib.boot.core.store.CashierSetup;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.CallbackGroup;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallbackGroup;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.boot.error.RenderThreadException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.common.store.data.cache.StoreCache;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * The Inventory connects you to the online store and allows you to show the products. It also
 * allows you to purchase a product.
 * 
 */
public abstract class Inventory {

    /**
     * Cashier functionality.
     */
    final Object cashierLock = new Object();
    /** Cashier. */
    Cashier cashier = null;
    /** Initial setup queried during start. */
    private CashierSetup cashierSetup = null;
    /** Callback pending on cashier to be fully installed. */
    VoidCallback pendingCashierInstall = null;
    /**
     * True while no install is requested or after dispose; onInstalled drops the listener again
     * when this is still true.
     */
    boolean cashierIdle = true;
    /**
     * Set only by onInstalled while not idle; while true, installCashier runs callbacks at once
     * and no new listener is added.
     */
    boolean cashierInstalled = false;
    CashierListener cashierListener = null;

    /**
     * Local setup and synchronization event(s).
     */
    final Object pendingLock = new Object();
    /** Callback pending to be called when fully initialized. */
    VoidCallback pendingCallback = null;
    /** Initialization done? */
    boolean cashierReady = false;

    /**
     * Inventory and purchase functionality.
     */
    /** Store product cache. */
    private StoreCache storeCache = null;
    
    /**
     * Restore functionality.
     */
    final Object restoreLock = new Object();
    /** Callback for restore. */
    Callback purchaseCallback = null;

    /**
     * The cashier must be non-null because isStoreAvailable and the install path call it
     * unguarded; the setup may be null.
     */
    protected Inventory(Cashier cashier, CashierSetup cashierSetup) {
        // checks...
        if (cashier == null) {
            throw new BootException2("Cashier cannot be null: use Cashier.None as replacement.");
        }
        // set...
        this.cashier = cashier;
        this.cashierSetup = cashierSetup;
    }

    /**
     * Returns the cashier setup or null if not installed or established.
     * @return The cashier setup or null if not installed or established.
     */
    protected CashierSetup getCashierSetup() {
        return cashierSetup;
    }
    
    /**
     * Method to ensure the cashier is installed before calling the callback.
     * @param callback
     * @param storeKey May be null.
     */
    private void installCashierIfNeeded(final VoidCallback callback, String storeKey) {
        // With a store key the setup is consulted when present; a null setup means the product
        // is looked up first.
        if (storeKey != null) {
            // determine if we have a setup or not...
            if (getCashierSetup() != null && getCashierSetup().findProduct(storeKey) != null) {
                // yes: cashier is setup and ready to go...
                installCashier(callback);
            } else {
                // no: we need to request a product lookup _then_ install afterwards...
                requestProductPurchase(new CashierInstallAfterLookup(this, callback), storeKey);
            }
        } else {
            // so no: we can just go ahead and install the cashier...
            doInstallCashier(new CashierInstallDirect(this, callback));
        }
    }

    /**
     * Installs the cashier unless already installed; callbacks are queued
     * while an install is pending.
     * @param callback
     */
    void installCashier(VoidCallback callback) {
        // The listener is added outside the lock so cashier callbacks that need cashierLock cannot
        // deadlock against this thread.
        boolean runInstall = false;
        synchronized (cashierLock) {
            if (cashierInstalled) {
                // already installed (cannot be installed again)...
                callback.onDone();
            } else {
                // add to pending...
                if (pendingCashierInstall != null) {
                    // A second caller while an install is pending joins the group instead of
                    // starting another install, so only the first caller adds a listener.
                    pendingCashierInstall = new VoidCallbackGroup(pendingCashierInstall, callback);
                } else {
                    pendingCashierInstall = callback;
                    runInstall = true;
                }
                // indicate non-idle...
                cashierIdle = false;
            }
        }
        if (runInstall) {
            Log.info("Inventory: installing cashier...");
            // install the cashier...
            cashierListener = new CashierInstallListener(this);
            // Adding the listener is what triggers the install; its onInstalled or onInstallError
            // later drains pendingCashierInstall.
            cashier.addListener(cashierListener);
        }
    }
    
    /**
     * Adds a callback to be called when the inventory is ready. If it is ready
     * already then the callback is called immediately.
     * @param callback
     */
    public final void whenCashierReady(VoidCallback callback) {
        boolean runInstall = false;
        synchronized (pendingLock) {
            // Here the callback runs while pendingLock is held, so it must not wait on another
            // thread that needs this lock.
            if (cashierReady) {
                // already installed (cannot be installed again)...
                callback.onDone();
            } else {
                // add to pending...
                if (pendingCallback != null) {
                    pendingCallback = new VoidCallbackGroup(pendingCallback, callback);
                } else {
                    pendingCallback = callback;
                    runInstall = true;
                }
            }
        }
        if (runInstall) {
            // Only the first waiter starts runCashierInstall; later waiters are grouped and all
            // fire when InventoryReadyCallback drains the group.
            runCashierInstall(new InventoryReadyCallback(this));
        }
    }
    
    /**
     * Initializes the inventory and the cashier. You can call method
     * when you want to run initialization.
     */
    public void install() {
        // No store key is passed, so the setup is not consulted and the cashier is installed
        // directly.
        installCashierIfNeeded(VoidCallback.EMPTY, null);
    }
    
    protected abstract void runCashierInstall(VoidCallback callback);

    /**
     * Removes cashier listener and puts inventory in not ready state.
     * Use install again when needed.
     */
    public final void disposeCashier() {
        // Clearing the installed flag and setting idle together means a later install starts from
        // scratch, and an install still in flight drops its listener when it finishes.
        synchronized (cashierLock) {
            if (cashierInstalled) {
                Log.debug("Inventory: disposing cashier...");
                cashierInstalled = false;
                cashier.removeListener(cashierListener);
                cashierListener = null;
            }
            cashierIdle = true;
        }
        // reset ready state...
        synchronized (pendingLock) {
            if (cashierReady) {
                cashierReady = false;
                // onCashierDisposed runs only on a ready to not-ready transition, so repeated
                // dispose calls notify once.
                onCashierDisposed();
            }
        }
    }
    
    protected abstract void onCashierDisposed();
    
    public abstract void queryPurchases(VoidCallback callback, boolean onlyStored);

    /**
     * Restores purchases.
     */
    public abstract void restorePurchases(VoidCallback callback);
    
    /**
     * Returns the product or null if not found or available.
     * @param key
     * @return The product or null if not found or available.
     */
    public abstract StoreProduct getProduct(ProductId key);

    /**
     * Returns the product keys.
     * @return The product keys.
     */
    public abstract ProductId[] getProductKeys();
    
    /**
     * Information for given product. This may be null if not
     * purchased or if not found.
     * @param key
     * @return The purchase info or null if not found.
     */
    public abstract ProductInfo getProductInfo(ProductId key);
    
    /**
     * Returns whether the given product has been purchased or not.
     * @param key
     * @return True if the product was purchased or still in store state.
     */
    public final boolean isOwned(ProductId key) {
        // A product with no info counts as not owned.
        ProductInfo info = getProductInfo(key);
        if (info != null) {
            return info.isOwned();
        } else {
            return false;
        }
    }
    
    /**
     * Returns the purchase time.
     * @param key
     * @return The time.
     */
    public final long getPurchaseTime(ProductId key) {
        ProductInfo info = getProductInfo(key);
        if (info != null) {
            return info.getPurchaseTime();
        }
        // Zero means no known purchase.
        return 0;
    }

    public abstract void setRestoreCallback(Callback purchaseCallback);
    
    
    /**
     * Purchases the given product with the current account. Actual execution
     * depends on the underlying implementation.
     * @param callback
     * @param productKey
     * @param productImageId
     * @param bundledProductKey
     */
    public abstract void purchase(VoidCallback callback, ProductId productKey, long productImageId, ProductId bundledProductKey);
    
    protected abstract void doInstallCashier(VoidCallback callback);
    
    /**
     * Requests the given store product; the callback is called once done.
     * @param callback
     * @param product
     */
    protected abstract void requestProductPurchase(VoidCallback callback, String product);
    
    /**
     * Sends an inventory query to the cashier with the given product ids.
     * @param productKeys
     */
    public abstract void sendPurchase(Callback callback, String forGearName, ProductId... productKeys);

    /**
     * Returns if the given product is not purchased yet or not disabled and is able to become
     * purchased for the given user (note: if user is given then CONSUMABLE_NOT is always true).
     * @param product
     * @param forUser (may be null, if there is no need to test for one or the other specific user)
     * @return True if the current user can purchase the product.
     */
    public final boolean canPurchase(Product product, GearConfig forUser) {
        // Inactive products can never be purchased, whatever their type.
        if (product.isActive()) {
            switch (product.getId().getType()) {
                // can be purchased any time over and over again...
                case CONSUMABLE:
                    return true;
                
                // these ones can actually be purchased only once
                // by the user (or if they have never been purchased by any user)...
                case CONSUMABLE_NOT:
                    if (forUser == null) {
                        // Without a user this is the current account, so a product it already owns
                        // cannot be bought again; gifts to another user are always allowed.
                        return !isOwned(product.getId());
                    } else {
                        return true;
                    }
                    
                case MEMBERSHIP:
                    return true;
                    
                // Any other product type fails loudly instead of silently allowing or denying.
                default:
                    // checks only for implemented stuff...
                    throw new BootException2("Product type not implemented: " + product.getId().getType());
            }
        } else {
            // product is disabled... so no way!
            return false;
        }
    }
    
     /**
     * Returns whether the actual store is generally available or not.
     * @return True if the store is generally available or false otherwise.
     */
    public final boolean isStoreAvailable() {
        return cashier.isAvailable();
    }

    public final void giftProduct(GiftCallback callback, Product product, GearConfig user) {
        // checks...
        if (canPurchase(product, user)) {
            // Free products are never sent through the store: for the own account they are
            // restored, and gifting them is refused.
            if (product.isFree()) {
                // gift...
                if (user != null) {
                    // can't gift to other user...
                    callback.onError(new CheckedException("FreeProductsCannotBeGiftedETC[i18n]: Free products cannot be gifted to other users."));
                } else {
                    // otherwise we do a restore of the free product...
                    restoreProduct(new GiftResultCallback(this, callback), product.getKey().getId());
                }
            } else if (user != null && !isStoreAvailable()) {
                // doesn't support gifting!
                callback.onError(new CheckedException("TheStoreDoesNotAllowGiftingETC[i18n]: The store does not allow gifting products to other users."));
            } else {
                // purchase product...
                Log.debug("Inventory.cashierInstall: running...");
                // The product key is passed so the product is looked up first when the setup does
                // not know it yet.
                installCashierIfNeeded(new PurchaseRequestCallback(this, callback, product, user), product.getKey().getId());
            }
        } else {
            callback.onError(new CheckedException("Already purchased or disabled: " + product.getName() + "."));
        }
    }

    /**
     * Blocks the calling thread until the bargain callback stores TRUE or FALSE in result; on the
     * render thread it returns at once, without waiting or reporting failure.
     */
    void addBargain(VoidCallback callback, Bargain bargain) throws RenderThreadException {
        // do not run on application render-thread!
        final Boolean[] result = new Boolean[] { null };
        final Object resultLock = new Object();
        // now lets run the purchase...
        Log.debug("Inventory.addBargain: running...");
        requestBargain(
            new AddBargainCallback(this, resultLock, result, callback),
            bargain
        );
        // wait for purchase to finish...
        Log.debug("Inventory.addBargain: waiting...");
        if (BootSettings.AppContext.isRenderThread()) {
            Log.warn("Inventory.addBargain: called from the render-thread (improper handling of purchases)!");
        } else {
            while (true) {
                // result is written under resultLock by the callback, so it is read under the same
                // lock to see the write.
                synchronized (resultLock) {
                    if (result[0] != null) break; // all done!
                }
                try {
                    // Polls every 100 ms; there is no timeout, so a callback that never fires
                    // blocks this thread forever.
                    Thread.sleep(100); // and try again to lock/load...
                } catch (InterruptedException e) {
                    // The interrupt is logged and swallowed, so an interrupt does not end the
                    // wait.
                    Log.warn("Interrupted during Sleep.", e); // (set interrupt flag again?)
                }
            }
            // A null result means success here only because the loop exits only once result is
            // set.
            if (result[0] == Boolean.FALSE) {
                throw new RenderThreadException("Error handling purchase.");
            }
        }
    }

    /**
     * Method to handle callbacks while purchase is pending.
     * @param callback
     * @param bargain
     */
    protected abstract void requestBargain(VoidCallback callback, Bargain bargain);
    
    protected abstract void restoreProduct(VoidCallback callback, String product);

    /**
     * Adds a callback which is to be informed when a purchase completes.
     * @param callback
     */
    public final void addPurchaseCallback(Callback callback) {
        boolean doInstallCashier = false;
        synchronized (restoreLock) {
            if (purchaseCallback != null) {
                // Callbacks are grouped and cleared all at once when a restore ends, so each
                // registration is told about one restore only.
                purchaseCallback = new CallbackGroup(purchaseCallback, callback);
            } else {
                purchaseCallback = callback;
                // Only the first registration triggers the install; later ones reuse the listener
                // it adds.
                doInstallCashier = true;
            }
        }
        // when new, we need to install the inventory (to react to purchases)...
        if (doInstallCashier) {
            installCashierIfNeeded(new CashierInstallForPurchases(this), null);
        }
    }
    
    void exeRestore(VoidCallback callback, Bargain[] bargains) throws RenderThreadException {
        // do not run on application render-thread!
        final Boolean[] result = new Boolean[] { null };
        final Object resultLock = new Object();
        // now lets run the restore...
        Log.debug("Inventory.exeRestore: running...");
        restoreAll(
            new ExeRestoreCallback(this, resultLock, result, callback),
            bargains
        );
        // wait for restore to finish...
        Log.debug("Inventory.exeRestore: waiting...");
        if (BootSettings.AppContext.isRenderThread()) {
            Log.warn("Inventory.exeRestore: called from the render-thread (improper handling of purchases)!");
        } else {
            // Unlike addBargain, this reads result without resultLock.
            while (result[0] == null) {
                try {
                    Thread.sleep(100); // and try again...
                } catch (InterruptedException e) {
                    Log.warn("Interrupted during Sleep.", e); // (set interrupt flag again?)
                }
            }
            if (result[0] == Boolean.FALSE) {
                throw new RenderThreadException("Error handling purchase.");
            }
        }
    }

    protected abstract void restoreAll(VoidCallback callback, Bargain[] bargains);
    
}

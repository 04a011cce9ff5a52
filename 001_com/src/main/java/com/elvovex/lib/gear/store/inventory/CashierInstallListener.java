/*
 * Listens on the cashier once installCashier registers it, settles the queued install callbacks,
 * and then serves restore events. Install state is read and changed under cashierLock and purchase
 * callbacks under restoreLock, while the callbacks themselves run after the lock is released. A
 * restore hands its deals to exeRestore, and a finished or failed restore drains the callbacks
 * that addPurchaseCallback gathered.
 */
package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.core.store.Bargain;
import com.elvovex.lib.boot.core.store.CashierListener;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.RenderThreadException;
import com.elvovex.lib.boot.log.Log;

class CashierInstallListener implements CashierListener {

    final Inventory inventory;
    
    CashierInstallListener(Inventory inventory) {
        this.inventory = inventory;
    }

    @Override
    public void onInstalled() {
        VoidCallback callback = null;
        // The pending value may be a group of callbacks from several installCashier calls, and
        // clearing it lets the next call start a fresh install.
        synchronized (inventory.cashierLock) {
            callback = inventory.pendingCashierInstall;
            inventory.pendingCashierInstall = null;
            if (inventory.cashierIdle) {
                // remove listener immediately so we can install again cleanly later (if needed)...
                inventory.cashier.removeListener(inventory.cashierListener);
                inventory.cashierListener = null;
            } else {
                // keep listener to handle purchases (and remember to remove later when idle)...
                inventory.cashierInstalled = true;
            }
        }
        Log.info("Inventory: cashier successfully installed!");
        callback.onDone();
    }

    @Override
    public void onInstallError(Exception error) {
        VoidCallback callback = null;
        synchronized (inventory.cashierLock) {
            callback = inventory.pendingCashierInstall;
            inventory.pendingCashierInstall = null;
            // Marking the cashier idle and dropping the listener reference lets the next
            // installCashier call register a new listener.
            inventory.cashierIdle = true;
            inventory.cashierListener = null;
        }
        Log.warn("Inventory: cashier installation error.", error);
        callback.onError(error);
    }

    /**
     * Blocks until exeRestore finishes, unless it runs on the render thread, and throws
     * RenderThreadException if the restore failed.
     */
    @Override
    public void onRestore(Bargain... deals) throws RenderThreadException {
        // restore a list of purchases...
        inventory.exeRestore(new RestoreFinishedCallback(this), deals);
    }
    
    @Override
    public void onRestoreDone() {
        Callback callback = null;
        synchronized (inventory.restoreLock) {
            // callback if applicable...
            callback = inventory.purchaseCallback;
            inventory.purchaseCallback = null;
        }
        if (callback != null) {
            // Once the callbacks are drained, the next addPurchaseCallback starts an install
            // again.
            callback.onResult(Boolean.FALSE);
        }
    }

    @Override
    public void onRestoreError(Exception error) {
        Callback callback = null;
        synchronized (inventory.restoreLock) {
            // callback if applicable...
            callback = inventory.purchaseCallback;
            inventory.purchaseCallback = null;
        }
        if (callback != null) {
            callback.onError(error);
        }
    }
    
}

/*
 * Waits for the cashier install that giftProduct requested, and then starts the actual purchase of
 * one product, either for the current account or as a gift to another user.
 */
package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.gear.account.GearConfig;

class PurchaseRequestCallback extends VoidCallback {
    
    final Inventory inventory;
    final GiftCallback callback;
    final Product product;
    final GearConfig user;
    
    PurchaseRequestCallback(Inventory inventory, GiftCallback callback, Product product, GearConfig user) {
        this.inventory = inventory;
        this.callback = callback;
        this.product = product;
        this.user = user;
    }

    @Override
    public void onDone() {
        // now lets run the purchase...
        Log.debug("Inventory.cashier.requestPurchase: running...");
        // The recipient is passed as the user's id string, or as null when buying for the current
        // account, and the new listener then follows the purchase.
        inventory.cashier.requestPurchase(
            new CashierPurchaseListener(this),
            product.getKey().getId(),
            user != null ? ((TimeUid) user.getUserId()).toString() : null
        );
    }

    /**
     * Install failures are reported on the main thread.
     */
    @Override
    public void onError(Exception error) {
        // report the error on the main thread...
        BootSettings.AppContext.runOnMainThread(new PurchaseRequestFailedTask(this, error));
    }
    
}

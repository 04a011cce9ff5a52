/*
 * Reports the restore of a free product, which giftProduct uses in place of a purchase, to the
 * caller's gift callback as success or error.
 */
package com.elvovex.lib.gear.store.inventory;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.inventory.Inventory;

class GiftResultCallback extends ThreadSafeVoidCallback {
    
    final Inventory inventory;
    final GiftCallback callback;
    
    GiftResultCallback(Inventory inventory, GiftCallback callback) {
        this.inventory = inventory;
        this.callback = callback;
    }

    @Override
    public void onSucceed() {
        callback.onSuccess();
    }

    @Override
    public void onFail(Exception error) {
        callback.onError(error);
    }
    
}

package com.elvovex.lib.gear.billing;

import com.elvovex.lib.boot.render.task.Callback;

/**
 * Listener that the billing service forwards purchase and restore calls to.
 *
 */
public interface BillingListener {

    /**
     * Called for each purchase; the listener must finish the callback to complete it.
     */
    public void onPurchaseError(Callback callback, String productId, String message);

    /**
     * Called for a restore; the listener must finish the callback.
     */
    public void onRestoreError(Callback callback);

}

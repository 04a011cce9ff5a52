/*
 * Receives how a payment flow ended: a purchase on success, or failure.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.Purchase;

public interface PurchaseCallback {

  public void onSuccess(Purchase purchase);

  public void onFailure();

}

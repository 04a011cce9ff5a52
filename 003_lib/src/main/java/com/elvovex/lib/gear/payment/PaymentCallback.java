/*
 * Receives how a purchase flow ended: completed with a purchase, or cancelled.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.Purchase;

public interface PaymentCallback {

  public void onComplete(Purchase purchase);

  public void onCancel();

}

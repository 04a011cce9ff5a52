/*
 * Turns a purchase window's outcome into a result for a PurchaseResultHandler's callback.
 * Completion succeeds with the purchase, and cancellation succeeds with null.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.Purchase;

class CompletionListener implements PaymentCallback {
  final PurchaseResultHandler handler;
  
  CompletionListener(PurchaseResultHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onComplete(Purchase purchase) {
    // finish operation
    handler.callback.succeed(purchase);
  }
  
  @Override
  public void onCancel() {
    handler.callback.succeed(null);
  }

}

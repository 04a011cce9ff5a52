/*
 * Thread-safe callback that receives the order and coupons fetched for a sale and opens the
 * purchase window for them. A success result must be a Pair of an OrderState and a Coupon array;
 * the window's outcome comes back through a CompletionListener that succeeds the stored callback.
 * Errors go straight to that callback as failures.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.Coupon;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.billing.OrderState;

class PurchaseResultHandler extends ThreadSafeCallback {
  
  final String saleId;
  final UserId userId;
  final String note;
  final Callback callback;
  
  final PaymentProcessor processor;

  PurchaseResultHandler(PaymentProcessor processor, String saleId, UserId userId, String note, Callback callback) {
    this.processor = processor;
    this.saleId = saleId;
    this.userId = userId;
    this.note = note;
    this.callback = callback;
  }
  
  public void handleResult(Pair pair) {
    // unwrap pair
    OrderState order = (OrderState)pair.getFirst();
    Coupon[] coupons = (Coupon[])pair.getSecond();
    
    // Each link is checked because the session, its manager or its profile may be gone when the
    // result arrives; then the payment fails instead of throwing.
    if (processor.network != null && processor.network.getManager() != null && processor.network.getManager().getProfile() != null) {
      // open purchase window
      PurchaseWindow.showPurchase(processor.network.getManager().getProfile(), saleId, userId, note, order, coupons, new CompletionListener(this));
    } else {
      // no network!
      callback.fail(new FullException("CannotCompletePaymentNetworkDisposedETC[i18n]: Cannot complete the payment. Network already disposed."));
    }
  }
  
  @Override
  public void onFail(Exception ex) {
    Log.error(ex, "Error obtaining article for sale.");
    callback.fail(ex);
  }
  
  @Override
  public void onSucceed(Object result) {
    handleResult((Pair)result);
  }

}

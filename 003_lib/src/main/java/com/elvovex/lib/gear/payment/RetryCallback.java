package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.settings.Controllable;

/**
 * Runs the deferred purchase once the session reports it opened.
 */
class RetryCallback implements Controllable {
  final Callback callback;
  final String saleId;
  final String note;
  final PaymentProcessor processor;
  
  RetryCallback(PaymentProcessor processor, Callback callback, String saleId, String note) {
    this.processor = processor;
    this.callback = callback;
    this.saleId = saleId;
    this.note = note;
  }
  
  @Override
  public void start() {
    // network is open and we can try to send purchase to server
    processor.sendPurchase(callback, saleId, processor.network.getManager().getHost().getAccount(), note);
  }

  @Override
  public void onReset() {
    // network could not be opened: we'll succeed without setting the purchase
    callback.succeed(null);
  }

}

package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.settings.Controllable;

/**
 * Deferred restore that runs once the session opens.
 */
class SkipPaymentCallback implements Controllable {
  final Callback callback;
  final PaymentProcessor processor;
  
  SkipPaymentCallback(PaymentProcessor processor, Callback callback) {
    this.processor = processor;
    this.callback = callback;
  }
  
  @Override
  public void start() {
    // network is open and we can just download the purchases
    processor.finishPurchase(callback, processor.network.getManager().getHost().getAccount());
  }

  @Override
  public void onReset() {
    // network could not be opened: we'll succeed without setting the purchase
    callback.succeed(null);
  }

}

package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.billing.BillingListener;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Billing listener that recovers failed purchases and restores through the server, opening the
 * session first when offline.
 */
public class PaymentProcessor implements BillingListener {

  private ViewCache context;
  Session network;
  
  public PaymentProcessor(Session network) {
    this(Environment.DEFAULT, network);
  }
  
  public PaymentProcessor(ViewCache context, Session network) {
    this.context = context;
    this.network = network;
  }
  
  @Override
  public void onPurchaseError(Callback callback, String saleName, String description) {
    if (!network.getManager().getHost().isLoggedIn()) {
      // we are offline.  we'll open the network and then try again later
      network.open(new RetryCallback(this, callback, saleName, description));
    } else {
      // network is open and we can try to send purchase to server
      sendPurchase(callback, saleName, network.getManager().getHost().getAccount(), description);
    }
  }
  
  /**
   * Submits the sale to the order service. The result comes back through PurchaseResultHandler,
   * which opens the purchase window.
   */
  final void sendPurchase(Callback callback, String saleName, UserId userId, String description) {
    network.getManager().getProfile().submit(
        new PurchaseResultHandler(this, saleName, userId, description, callback),
        saleName);
  }
  
  @Override
  public void onRestoreError(Callback callback) {
    if (!network.getManager().getHost().isLoggedIn()) {
      // we are offline.  we'll open the network and then try again later
      network.open(new SkipPaymentCallback(this, callback));
    } else {
      // network is open and we can just download the purchases
      finishPurchase(callback, network.getManager().getHost().getAccount());
    }
  }
  
  final void finishPurchase(Callback callback, UserId userId) {
    // we have an open network connection: get purchases
    network.getManager().getProfile().requestPurchase(callback, userId);
  }

}

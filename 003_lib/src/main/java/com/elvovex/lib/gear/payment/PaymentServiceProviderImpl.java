/*
 * Builds the service behind PaymentService.factory: create delegates to createService, which
 * ignores the given context and returns a new PurchasePanel.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PaymentServiceProviderImpl extends PaymentServiceProvider {
  final PaymentServiceFactory factory;
  
  PaymentServiceProviderImpl(PaymentServiceFactory factory) {
    this.factory = factory;
  }
  
  public PaymentService createService(ViewCache context) {
    return new PurchasePanel();
  }

  @Override
  public ViewHandle create(ViewCache context) {
    return createService(context);
  }

}

/*
 * View key for PaymentService; each createFactory call returns a new PaymentServiceProviderImpl
 * bound to this key.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PaymentServiceFactory extends ViewKey {

  public PaymentServiceProvider createProvider()  {
    return new PaymentServiceProviderImpl(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }
    
}

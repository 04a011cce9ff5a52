/*
 * Base view factory whose final getKey always answers PaymentService.factory.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PaymentServiceProvider implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return PaymentService.factory;
  }

}

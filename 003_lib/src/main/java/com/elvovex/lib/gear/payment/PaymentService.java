/*
 * Abstract painter for the payment UI, reached through the static key factory, whose provider
 * builds PurchasePanel instances. Subclasses start a payment, show a sale's panel and submit a
 * purchase with its order state and coupons.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.Coupon;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.billing.OrderState;
import com.elvovex.lib.gear.sale.Sale;

public abstract class PaymentService extends Painter {

  public static final ViewKey factory = new PaymentServiceFactory();
  
  protected PaymentService(ViewCache context) {
    super(context);
  }
  
  public abstract void startPayment(PurchaseCallback callback);

  public abstract void showPanel(Sale sale);

  public abstract void purchase(String saleId, UserId userId, String note, OrderState article, Coupon[] coupons);

}

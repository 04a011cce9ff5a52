/*
 * Public entry point that binds a PaymentService to a Sale and an outer PaymentCallback, then
 * draws it. The constructor registers a PaymentForwarder with the service and passes the Sale
 * through showPanel, so initialize may only follow construction; showPurchase runs these steps and
 * sets the callback before drawing. The service also serves as the painter.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.Coupon;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.billing.OrderState;
import com.elvovex.lib.gear.sale.Sale;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * A purchase window that delegates to the registered payment service implementation.
 */
public class PurchaseWindow extends ViewProvider {

	PaymentCallback callback;
	private Sale resource;
	
	public static void showPurchase(Sale resource, String userId, UserId user, String reference, OrderState order, Coupon[] paymentTypes, PaymentCallback callback) {
		// get the correct implementation of our interface
		PurchaseWindow paySystem = new PurchaseWindow(resource);
		paySystem.initialize(userId, user, reference, order, paymentTypes);
		paySystem.setCallback(callback);
		UiFactory.getCurrent().draw(paySystem);
	}
	
	public PurchaseWindow(Sale resource) {
		// Uses the service resolved from the default environment.
		this((PaymentService)Environment.DEFAULT.resolve(PaymentService.factory), resource);
	}

	public PurchaseWindow(PaymentService service, Sale resource) {
		super(service);
		// The forwarder reads callback when a result arrives, so setCallback may come after
		// registration.
		service.startPayment(new PaymentForwarder(this));  // register forwarder that will handle callbacks
		this.setResource(resource);
	}
	
	public PurchaseWindow setCallback(PaymentCallback callback) {
		this.callback = callback;
		return this;
	}

	public void setResource(Sale resource) {
		this.resource = resource;
		this.getService().showPanel(resource);
	}

	public void initialize(String userId, UserId user, String reference, OrderState order, Coupon[] paymentTypes) {
		this.getService().purchase(userId, user, reference, order, paymentTypes);
	}

	public PaymentService getService() {
		// The service handed to the superclass is read back as the painter.
		return (PaymentService)super.getPainter();
	}

	@Override
	public Painter getPainter() {
		return this.getService();
	}
	
}

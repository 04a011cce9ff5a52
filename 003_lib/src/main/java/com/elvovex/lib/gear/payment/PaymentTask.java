/*
 * Continues a purchase once the host's settings update finishes, using the form state of the panel
 * reached through action. On success the selected payment type picks the request: a card becomes a
 * Product wrapped in a ProductOffer and is submitted with PaymentTaskCallback, an external site
 * becomes a SiteLink submitted with PurchasePendingCallback, and any other type restores the form
 * and reports it. Both submissions carry the same userId, user, time stamp and reference. When the
 * settings update fails, payment is never submitted and the form is restored for another try.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.CardLink;
import com.elvovex.lib.boot.card.Coupon;
import com.elvovex.lib.boot.card.IconLink;
import com.elvovex.lib.boot.card.ProductOffer;
import com.elvovex.lib.boot.card.SiteLink;
import com.elvovex.lib.boot.card.TimeStamp;
import com.elvovex.lib.boot.card.icon.Product;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.contact.Contact;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;

class PaymentTask extends ThreadSafeVoidCallback {

	final PurchaseAction action;
	/**
	 * Its concrete subclass decides which branch onSucceed takes.
	 */
	final Coupon paymentType;
	final Contact paymentInfo;
	/**
	 * Shown by PurchaseAction before the settings update; every failure path here refreshes it.
	 */
	final TextBlock waitDialog;
	final String email;
	
	PaymentTask(PurchaseAction action, Coupon paymentType, Contact paymentInfo, TextBlock waitDialog, String email) {
		this.action = action;
		this.paymentType = paymentType;
		this.paymentInfo = paymentInfo;
		this.waitDialog = waitDialog;
		this.email = email;
	}

	@Override
	public void onSucceed() {
		try {
			// prepare
			TimeStamp timeStamp = action.panel.order.getStatus().apply(action.panel.order.getUser());
			
			// handle correct payment type
			if (paymentType instanceof CardLink) {
				// card payment
				// create the product offer of purchase
				Product product = new Product();
				// The time stamp above comes from applying the order's status to the order's user.
				// The product carries the payer name as barcode, the whole contact as image and
				// the card type as category.
				product.setBarcode(paymentInfo.getName());
				product.setImage(paymentInfo);
				product.setCategory(((CardLink)paymentType).getCard());
				product.setName(action.panel.cardNumberField.getText2());
				// Expiry is rebuilt from dropdown indexes: with currentYear Y, year index 3 and
				// month index 0 give year Y+3 and month 1.
				product.setSize(action.panel.currentYear + action.panel.expiryYearList.getSelectedIndex(), 1 + action.panel.expiryMonthList.getSelectedIndex());
				product.setSku(action.panel.cscField.getText2());
				ProductOffer offer = ProductOffer.create(paymentType.getOwner(), product);
				// The order's country and currency travel as the offer's name and description.
				offer.setName(action.panel.order.getCountry());
				offer.setDescription(action.panel.order.getCurrency());

				// post payment and wait for result
				action.panel.resource.submit(new PaymentTaskCallback(this),
						// account
						action.panel.userId, action.panel.user, timeStamp, 
						// offer
						offer,
						// meaningful reference
						action.panel.reference);
			} else if (paymentType instanceof IconLink) {
				// payments that happen on an external site
				// create the payment link with the correct product page
				SiteLink site = SiteLink.create(paymentType.getOwner(), ((IconLink)paymentType).getSite());
				site.setCaption(email);
				site.setTarget(action.panel.order.getCountry());

				// post payment and wait for result
				action.panel.resource.submit(new PurchasePendingCallback(this),
						// account
						action.panel.userId, action.panel.user, timeStamp, 
						// site
						site,
						// meaningful reference
						action.panel.reference);
			} else {
				// unsupported payment type
                waitDialog.refresh();
                // Undo the disabling done by PurchaseAction and put the button back in its initial
                // highlighted state.
                action.panel.dialog.receiveEvent(Enablement.ENABLED);
                action.panel.purchaseButton.reset();
    			action.panel.purchaseButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
				Alerts.showMessage("Payment type not implemented: " + paymentType);
			}
		} catch (Exception e) {
			Alerts.showError(e);
		}
	}

	@Override
	public void onFail(Exception e) {
        waitDialog.refresh();
        action.panel.dialog.receiveEvent(Enablement.ENABLED);
        action.panel.purchaseButton.reset();
		action.panel.purchaseButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		Log.error(e, "Error during setting update.");
		Alerts.showError(e);
	}
	
}

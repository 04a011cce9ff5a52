/*
 * Runs when the purchase button fires: validates the form, saves the entered contact, then hands
 * off to the host. Checks run in order and only the first problem is shown; for external-site
 * payments only the email is required. When all checks pass, the contact is stored in the host
 * preferences, the dialog is disabled behind a processing text, and updateSettings is given a
 * PaymentTask, so payment starts only once the preferences have been updated.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.CardLink;
import com.elvovex.lib.boot.card.Coupon;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.contact.Address;
import com.elvovex.lib.contact.Contact;
import com.elvovex.lib.contact.ContactDetail;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Enablement;

class PurchaseAction extends HandleAdapter {

	final PurchasePanel panel;
	
	PurchaseAction(PurchasePanel panel) {
		this.panel = panel;
	}

	@Override
	public void start() {
		// A negative index means no payment type is selected; nothing else is checked then.
		if (panel.paymentTypeList.getSelectedIndex() < 0) {
			Alerts.showMessage(Messages.translate("PaymentTypeNotSelected[i18n]: No payment type selected."));
		} else {
			// get the info first
			Coupon paymentType = (Coupon)panel.paymentTypes.get(panel.paymentTypeList.getSelectedIndex());
			// A null from getText2 counts as a missing entry; the phone number is never checked.
			String email = panel.emailField.getText2();
			String phone = panel.phoneField.getText2();
			
			// here we check if we have all fields correctly set
			if (email == null) {
				Alerts.showMessage(Messages.translate("NoEmailAddressProvidedETC[i18n]: No email address provided. Please enter an email address so we can send you the order confirmation."));
			} else if (paymentType instanceof CardLink && panel.nameField.getText2() == null) {
				Alerts.showMessage(Messages.translate("NoNameEntered[i18n]: No name entered."));
			} else if (paymentType instanceof CardLink && panel.paymentTypeList.getSelectedIndex() < 0) {
				Alerts.showMessage(Messages.translate("NoPaymentTypeSelected[i18n]: No payment type selected."));
			} else if (paymentType instanceof CardLink && panel.cardNumberField.getText2() == null) {
				Alerts.showMessage(Messages.translate("NoCreditCardNumberEntered[i18n]: No credit card number entered."));
			} else if (paymentType instanceof CardLink && (panel.expiryYearList.getSelectedIndex() < 0 || panel.expiryMonthList.getSelectedIndex() < 0)) {
				Alerts.showMessage(Messages.translate("NoCreditCardExpirationDateEntered[i18n]: No credit card expiration date entered."));
			} else if (paymentType instanceof CardLink && panel.cscField.getText2() == null) {
				Alerts.showMessage(Messages.translate("NoCreditCardVerificationCodeEntered[i18n]: No credit card verification code entered."));
			} else if (paymentType instanceof CardLink && panel.countryList.getSelectedIndex() < 0) {
				Alerts.showMessage(Messages.translate("NoCountrySelected[i18n]: No country selected."));
			} else {
				// contact info
				try {
					// The country index reads straight into Country.all(), the order countryList
					// was filled in; without a selection, which only non-card payments allow, the
					// country is null.
					Contact paymentInfo = Contact.create(
							panel.nameField.getText2(), 
							ContactDetail.create(
									email,
									phone,
									Address.create(panel.countryList.getSelectedIndex() >= 0 ? Country.all()[panel.countryList.getSelectedIndex()] : null, panel.zipField.getText2(), null, panel.cityField.getText2(), panel.address1Field.getText2(), panel.address2Field.getText2())));
					// Saved so a later call to purchase on the panel can prefill the form from
					// these values.
					panel.resource.getHost().getPreferences().setContact(paymentInfo);
					
					// provide a meaningful message user dialog here: starting processing, wait...
					panel.dialog.receiveEvent(Enablement.DISABLED);
					TextBlock waitDialog = Alerts.createText((CharSequence)(Messages.translate("processing[i18n]: processing") + "..."));
					UiFactory.getCurrent().draw(waitDialog);
					
					// callback for setting update...
					panel.resource.getHost().updateSettings(new PaymentTask(this, paymentType, paymentInfo, waitDialog, email),
							// account
							panel.resource.getHost().getPreferences());
				} catch (Exception e) {
					Alerts.showError(e);
				}
			}
		}
	}
}

/*
 * Switches the panel's payment section to match the selected type: all three sections are hidden
 * first, then exactly one is shown, the card fields for a CardLink, the external-flow note for an
 * IconLink, and the spacer for any other type or no selection.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.CardLink;
import com.elvovex.lib.boot.card.Coupon;
import com.elvovex.lib.boot.card.IconLink;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.styles.Visibility;

class PaymentTypeListener implements SelectionListener {

	final PurchasePanel panel;
	
	PaymentTypeListener(PurchasePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onSelect() {
		panel.spacer.setVisibility(Visibility.INVISIBLE_GONE);
		panel.cardSection.setVisibility(Visibility.INVISIBLE_GONE);
		panel.paymentFlowSection.setVisibility(Visibility.INVISIBLE_GONE);
		
		int index = panel.paymentTypeList.getSelectedIndex();
		if (index >= 0) {
			// The dropdown index matches panel.paymentTypes because purchase adds to both lists in
			// the same step.
			Coupon paymentType = (Coupon)panel.paymentTypes.get(index);
			if (paymentType instanceof CardLink) {
				panel.cardSection.setVisibility(Visibility.VISIBLE);
			} else if (paymentType instanceof IconLink) {
				panel.paymentFlowSection.setVisibility(Visibility.VISIBLE);
			} else {
				// unknown payment type
				panel.spacer.setVisibility(Visibility.VISIBLE);
			}
		} else {
			// no payment selected
			panel.spacer.setVisibility(Visibility.VISIBLE);
		}
	}

}

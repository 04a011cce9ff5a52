package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.control.ChangeListener;

/**
 * Rechecks the offer button each time the price changes.
 */
class BuyProvinceListener implements ChangeListener {

	final BuyProvinceDialog dialog;
	
	BuyProvinceListener(BuyProvinceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onChange() {
		// update the offer button
		dialog.updateOfferButton();
	}
	
}

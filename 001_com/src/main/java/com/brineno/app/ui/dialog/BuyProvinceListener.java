/*
 * Registered by the buy dialog as its price input's change listener, so each price change reruns
 * the offer button's action point and happiness checks.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.gui.container.Callback;

class BuyProvinceListener implements Callback {

	final BuyProvinceDialog dialog;
	
	BuyProvinceListener(BuyProvinceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		// update the offer button
		dialog.updateOfferButton();
	}
	
}

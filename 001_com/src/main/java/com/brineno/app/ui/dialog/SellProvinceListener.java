/*
 * Registered by the sell dialog as its price input's change listener, so each price change
 * recomputes happiness for the chosen buyer and rechecks the button.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.gui.container.Callback;

class SellProvinceListener implements Callback {

	final SellProvinceDialog dialog;
	
	SellProvinceListener(SellProvinceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		// update the offer button
		dialog.updateSellButton();
	}
	
}

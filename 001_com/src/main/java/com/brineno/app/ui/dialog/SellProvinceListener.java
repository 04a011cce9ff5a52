package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.control.ChangeListener;

/**
 * Rechecks the sell button and its effect values each time the price changes.
 */
class SellProvinceListener implements ChangeListener {

	final SellProvinceDialog dialog;
	
	SellProvinceListener(SellProvinceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onChange() {
		// update the offer button
		dialog.updateSellButton();
	}
	
}

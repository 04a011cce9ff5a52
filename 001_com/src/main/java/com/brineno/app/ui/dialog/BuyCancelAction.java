package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * The cancel action for the dialog.
 */
class BuyCancelAction extends HandleAdapter {
	
	final BuyOfferHandler handler;
	final BuyProvinceDialog dialog;
	
	/**
	 * Holds the dialog so it can be closed before the handler is told.
	 */
	BuyCancelAction(BuyProvinceDialog dialog, BuyOfferHandler handler) {
		this.dialog = dialog;
		this.handler = handler;
	}
	
	// handler for cancelling
	@Override
	public void start() {
		// close it
		dialog.close();
		
		// notify the handler
		handler.perform();
	}
	
}

package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * The offer action for the dialog.
 */
class BuyOfferAction extends HandleAdapter {
	
	final BuyOfferHandler handler;
	final BuyProvinceDialog dialog;
	
	/**
	 * The dialog must have a province set before perform runs, since perform reads its owner.
	 */
	BuyOfferAction(BuyProvinceDialog dialog, BuyOfferHandler handler) {
		// Holds the dialog so the chosen province and price can be read when clicked.
		this.dialog = dialog;
		this.handler = handler;
	}
	
	// handler for the offer
	@Override
	public void start() {
		// close it
		dialog.close();
		
		// offer the chosen price to the owner of the province
		handler.offer(dialog.province, dialog.province.getOwner(), dialog.priceInput.getValue());
	}
	
}

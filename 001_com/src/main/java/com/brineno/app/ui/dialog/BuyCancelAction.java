package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.control.event.action.ClickAction;

/**
 * The cancel action for the dialog.
 */
class BuyCancelAction extends ClickAction {
	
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
	public void perform() {
		// close it
		dialog.close();
		
		// notify the handler
		handler.onCancel();
	}
	
}

/*
 * Purchase callback for InventoryBuyView: every outcome logs and closes the busy dialog. Then
 * success shows a completion dialog whose action signals show, done signals hide on the view's
 * listener, and failure shows the error with a close callback.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.inventory.InventoryListener;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;

class InventoryBuyHandler implements InventoryListener {
	final TextBlock busyDialog;
	final InventoryBuyView controller;
	
	InventoryBuyHandler(InventoryBuyView controller, TextBlock busyDialog) {
		this.controller = controller;
		this.busyDialog = busyDialog;
	}

	@Override
	public void onSuccess() {
		// log
		Log.info("XUInventoryBuy.open(...)/handleReady()");

		// show purchase completed dialog:
		busyDialog.refresh();
		Alerts.showDialog(MessageType.SUCCESS, Messages.translate("PurchaseCompleted[i18n]: Purchase Completed"), Messages.translate("PurchaseCompletedAppliedETC[i18n]: Your purchase has been successfully applied to your account. Thank you for your patronage :-)"), new PurchaseCompletedAction(this));
 	}

	@Override
	public void onDone() {
		// log
		Log.info("XUInventoryBuy.open(...)/handleAbort()");

		// close busy and hide...
		busyDialog.refresh();
		// The view's listener is the InventoryBuyListener set by the controller, so this stops the
		// lifecycle when one was set.
		controller.listener.hide();
	}

	@Override
	public void onFailure(Exception e) {
		// log
		Log.info("XUInventoryBuy.open(...)/handleError(e=" + e + ")");

		// close busy and show error...
		busyDialog.refresh();
		Alerts.showError(e, new CloseCallback(this));
	}
	 
}

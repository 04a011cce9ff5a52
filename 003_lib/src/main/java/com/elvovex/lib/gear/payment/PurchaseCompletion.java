package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.base.card.PurchaseStatus;
import com.elvovex.lib.boot.base.service.task.ResultCallback;
import com.elvovex.lib.core.gui.Notifier;
import com.elvovex.lib.core.gui.widget.state.WidgetState;
import com.elvovex.lib.core.gui.widget.window.Dialog;

/**
 * Final outcome of polling: closes the pending dialog, then shows either the result or an error.
 */
final class PurchaseCompletion extends ResultCallback {
	
	final Dialog dialog;
	
	final PurchasePendingCallback owner;
	
	PurchaseCompletion(PurchasePendingCallback owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onPurchased(PurchaseStatus purchase) {
		// hide purchase pending...
		dialog.refresh();
		
		// hide dialog...
		owner.owner.action.panel.dialog.refresh();
		
		// show purchase result...
		PurchasePanel.showPaymentResult(owner.owner.action.panel, purchase);
	}

	/**
	 * On failure the pending dialog closes and the panel becomes usable again before the error is
	 * shown.
	 */
	@Override
	public void onFail(Exception e) {
		// hide purchase pending...
		dialog.refresh();

		// show error
		owner.owner.action.panel.dialog.updateState(WidgetState.ENABLED);
		owner.owner.action.panel.purchaseButton.resetHighlight();
		owner.owner.action.panel.purchaseButton.setState(WidgetState.ENABLED_HIGHLIGHTED);
		Notifier.showError(e);
	}

	@Override
	public void onSucceed(Object value) {
		onPurchased((PurchaseStatus) value);
	}

}

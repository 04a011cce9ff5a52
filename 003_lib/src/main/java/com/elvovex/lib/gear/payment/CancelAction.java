package com.elvovex.lib.gear.payment;

import com.elvovex.lib.core.gui.widget.basic.element.Action;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.core.gui.widget.state.WidgetState;
import com.elvovex.lib.core.gui.widget.window.Dialog;

/**
 * Cancel for the pending dialog; disabling the button is what stops the poll loop.
 */
final class CancelAction extends Action {
	
	final PurchasePendingCallback owner;
	final Button cancelButton;
	final Dialog dialog;
	
	CancelAction(PurchasePendingCallback owner, Button cancelButton, Dialog dialog) {
		this.owner = owner;
		this.cancelButton = cancelButton;
		this.dialog = dialog;
	}

	@Override
	public void start() {
		// Must stay first: PurchaseJob.isCancelled reads this state, and any state other than
		// ENABLED ends polling.
		cancelButton.setState(WidgetState.DISABLED);
		dialog.refresh();
		
		owner.owner.action.panel.dialog.updateState(WidgetState.ENABLED);
		owner.owner.action.panel.purchaseButton.resetHighlight();
		owner.owner.action.panel.purchaseButton.setState(WidgetState.ENABLED_HIGHLIGHTED);
	}
}

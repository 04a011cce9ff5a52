/*
 * Handles the answer to a purchase request. On success the value is a Pair of a purchase-flow link
 * and a nested Pair of market session and purchase id. It refreshes the wait dialog, draws a
 * pending dialog with instructions, a manual-link button, a Cancel handle and an elapsed-time
 * panel, and opens the link. It then repeats a PurchaseJob through Repeater with the value 5000,
 * and results go to PurchaseCompletion. On failure the panel's dialog and purchase button are
 * re-enabled and the error is shown.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Repeater;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.app.clipboard.CountdownBase;
import com.elvovex.lib.app.clipboard.TimerPanel;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Label;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;

final class PurchasePendingCallback extends ThreadSafeCallback {
	
	final PaymentTask owner;
	
	PurchasePendingCallback(PaymentTask owner) {
		this.owner = owner;
	}

	/**
	 * Expected shape is (link, (session, purchaseId)); any other shape throws ClassCastException
	 * in the casts below, before any dialog is built.
	 */
	public void startPurchase(Pair flow) {
		// get purchase flow and session info...
		String link = (String) flow.getFirst();
		Market session = (Market) ((Pair) flow.getSecond()).getFirst();
		String purchaseId = (String) ((Pair) flow.getSecond()).getSecond();
		
		// close processing dialog
		owner.waitDialog.refresh();
		
		// show purchase pending...
		final Button dialog = new Button(owner.action.panel.getContext().getLayoutMetrics());
		dialog.setTitle(Messages.translate("PurchasePending[i18n]: Purchase Pending"));
		dialog.setDisabled(true);
		final Handle cancelButton = new Handle(owner.action.panel.getContext().getHandleView(), Messages.translate("Cancel[i18n]: Cancel"));
		// The same handle goes to CancelAction and to PurchaseJob, so clicking Cancel both closes
		// this dialog and changes the state that PurchaseJob.isCancelled reads.
		cancelButton.setListener(new CancelAction(this, cancelButton, dialog));
		ActionButton manualButton = new ActionButton(owner.action.panel.getContext().getPreferences(), 
				Messages.translate("Manual[i18n]: Manual") + "...", link);
		// The content places the instruction text and the manual-link row beside the Cancel handle
		// and the elapsed-time panel, separated by a vertical slider, in a 360 by 240 grid.
		dialog.setLabel(UiFactory.newGrid(UiFactory.newSpannedRow("-..", 
				UiFactory.newSplit(UiFactory.newSpannedColumn(".-.", 
						UiFactory.newCellTopFillX(new Label(owner.action.panel.getContext().getCodec(), 
								Messages.translate("PurchasePendingFollowLinkETC[i18n]: Your purchase process is pending. Please complete the payment information in the browser window that opened..."))),
				UiFactory.newCanvas(),
				UiFactory.newSpannedRow(".-", new Component[] { 
						UiFactory.newCellMiddleFillX(new Label(owner.action.panel.getContext().getCodec(), 
								Messages.translate("PurchaseFlow[i18n]: Purchase Flow") + ": ")), 
						manualButton }))),
				new Slider3(owner.action.panel.getContext().getCamera(), Orientation.VERTICAL), 
				UiFactory.newSpannedColumn(".-.", 
						UiFactory.newGrid(cancelButton, 140, 80), 
						UiFactory.newCanvas(), 
						UiFactory.newCellBottomCenter(new TimerPanel((CountdownBase) owner.action.panel.resolve(CountdownBase.FACTORY),
								new ElapsedTimer(this),false,false)) )) , 360, 240));
		// The dialog is drawn before the browser link is opened and polling begins, so the Cancel
		// handle is already present when the first poll runs.
		UiFactory.getCurrent().draw(dialog);
		
		// show purchase flow...
		BootController.debugTools.openUrl(link);
		
		// start polling...
		Repeater.repeat(new PurchaseJob(this, session, purchaseId, cancelButton), 
				new PurchaseCompletion(this, dialog), 5000);
			
	}

	/**
	 * No pending dialog has been created on this path, so only the wait dialog and the panel's
	 * controls need restoring.
	 */
	@Override
	public void onFail(Exception e) {
		// close processing dialog
		owner.waitDialog.refresh();
		
		// show error
		owner.action.panel.dialog.receiveEvent(Enablement.ENABLED);
		// The button is reset before it is highlighted, so it returns to its initial state rather
		// than keeping a pressed or busy look.
		owner.action.panel.purchaseButton.reset();
		owner.action.panel.purchaseButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object value) {
		startPurchase((Pair) value);
	}

}

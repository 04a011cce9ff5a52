package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.base.service.task.Poller;
import com.elvovex.lib.boot.base.service.task.ResultCallback;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.core.extra.TimerStyle;
import com.elvovex.lib.core.extra.TimerView;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.core.gui.Notifier;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.app.ui.dropdown.Label;
import com.elvovex.lib.core.gui.widget.basic.element.LinkButton;
import com.elvovex.lib.core.gui.widget.basic.element.Separator;
import com.elvovex.lib.core.gui.widget.state.WidgetState;
import com.elvovex.lib.core.gui.widget.window.Dialog;
import com.elvovex.lib.core.text.I18n;

/**
 * Result callback that turns a successful purchase request into a "purchase pending" dialog, opens
 * the purchase link in the browser and starts polling until the purchase is done or cancelled.
 */
final class PurchasePendingCallback extends ResultCallback {
	
	final PaymentTask owner;
	
	PurchasePendingCallback(PaymentTask owner) {
		this.owner = owner;
	}

	/**
	 * Expects flow as (link, (session, purchaseId)); any other shape fails with a
	 * ClassCastException before the dialog is shown.
	 */
	public void startPurchase(Pair flow) {
		// get purchase flow and session info...
		String link = (String) flow.first();
		Market session = (Market) ((Pair) flow.second()).first();
		String purchaseId = (String) ((Pair) flow.second()).second();
		
		// close processing dialog
		owner.waitDialog.refresh();
		
		// show purchase pending...
		final Dialog dialog = new Dialog(owner.action.panel.getSkin().dialogStyle());
		dialog.setTitle(I18n.get("PurchasePending[i18n]: Purchase Pending"));
		// The dialog is shown disabled, so only the wired Cancel action and polling end it.
		dialog.setDisabled(true);
		final Button cancelButton = new Button(owner.action.panel.getSkin().buttonStyle(), I18n.get("Cancel[i18n]: Cancel"));
		// Cancel and polling share this button: PurchaseJob treats any state other than ENABLED as
		// cancelled.
		cancelButton.setAction(new CancelAction(this, cancelButton, dialog));
		LinkButton manualButton = new LinkButton(owner.action.panel.getSkin().linkStyle(), 
				I18n.get("Manual[i18n]: Manual") + "...", link);
		dialog.setContent(Gui.sized(Gui.horizontal("-..", 
				Gui.inset(Gui.vertical(".-.", 
						Gui.anchorTop(Gui.expand(new Label(owner.action.panel.getSkin().labelStyle(), 
								I18n.get("PurchasePendingFollowLinkETC[i18n]: Your purchase process is pending. Please complete the payment information in the browser window that opened...")))),
				Gui.glue(),
				Gui.horizontal(".-", new Widget[] { 
						Gui.anchorCenter(Gui.expand(new Label(owner.action.panel.getSkin().labelStyle(), 
								I18n.get("PurchaseFlow[i18n]: Purchase Flow") + ": "))), 
						manualButton }))),
				new Separator(owner.action.panel.getSkin().separatorStyle(), Orientation.VERTICAL), 
				Gui.vertical(".-.", 
						Gui.sized(cancelButton, 140, 80), 
						Gui.glue(), 
						Gui.anchorBottom(new TimerView((TimerStyle) owner.action.panel.getStyle(TimerStyle.TYPE),
								new ElapsedTimer(this),false,false)) )) , 360, 240));
		// The dialog is shown before the browser opens, so the pending state is visible while the
		// user is in the browser.
		Gui.dialogs().show(dialog);
		
		// show purchase flow...
		BootController.debugTools.browse(link);
		
		// start polling...
		Poller.start(new PurchaseJob(this, session, purchaseId, cancelButton), 
				new PurchaseCompletion(this, dialog), 5000);
			
	}

	/**
	 * On failure the purchase panel and its purchase button are re-enabled so the user can try
	 * again.
	 */
	@Override
	public void onFail(Exception e) {
		// close processing dialog
		owner.waitDialog.refresh();
		
		// show error
		owner.action.panel.dialog.updateState(WidgetState.ENABLED);
		owner.action.panel.purchaseButton.resetHighlight();
		owner.action.panel.purchaseButton.setState(WidgetState.ENABLED_HIGHLIGHTED);
		Notifier.showError(e);
	}

	@Override
	public void onSucceed(Object value) {
		// The success value must be the flow Pair that startPurchase unpacks.
		startPurchase((Pair) value);
	}

}

/*
 * One repeatable step of the purchase polling loop. Each add call wraps the loop's callback in a
 * PurchaseResultHandler2 and asks the panel's resource to look up the stored market session and
 * purchase id. The loop counts as cancelled once the Cancel handle's state is anything but
 * ENABLED.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.TaskScope;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;

final class PurchaseJob implements TaskScope {

	final PurchasePendingCallback owner;
	final Market session;
	final String purchaseId;
	final Handle cancelButton;
	
	PurchaseJob(PurchasePendingCallback owner, Market session, String purchaseId, Handle cancelButton) {
		this.owner = owner;
		this.session = session;
		this.purchaseId = purchaseId;
		this.cancelButton = cancelButton;
	}

	@Override
	public void add(Callback callback) {
		// create sub-callback
		Callback sub = new PurchaseResultHandler2(this, callback);
		
		// get purchase pending
		owner.owner.action.panel.resource.submit(sub, session, purchaseId);
	}
	
	@Override
	public boolean isCancelled() {
		return (cancelButton.getState() != Enablement.ENABLED);
	}
}

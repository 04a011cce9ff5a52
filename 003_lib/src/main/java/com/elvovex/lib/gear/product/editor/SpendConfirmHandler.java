/*
 * Acts on the spend confirmation for one listing at a fixed cost. Confirm creates an applying
 * progress text and asks billing to purchase the coin product for that cost and the listing's
 * category. It passes a task that hides the text and reports the result. Decline reports
 * cancellation straight to the products panel listener.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.StoreItem;

class SpendConfirmHandler implements SpendConfirmListener {
	final SpendCoinsHandler owner;
	final long cost;
	final Listing item;

	SpendConfirmHandler(SpendCoinsHandler owner, long cost, Listing item) {
		this.owner = owner;
		this.cost = cost;
		this.item = item;
	}
	
	@Override
	public void onConfirm() {
		// applying...
		TextBlock progress = Alerts.createText((CharSequence) (Messages.translate("applying[i18n]: applying") + "..."));
		owner.presenter.context.getNotifier().getBillingInfo().purchaseProduct(new SpendApplyingTask(this, progress), StoreItem.defaultProduct, cost, item.getCategory());
	}

	@Override
	public void onDecline() {
		// don't buy...
		owner.presenter.listener.onCancel();
	}
}

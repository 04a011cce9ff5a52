/*
 * Result of sending the promo code. On success it queries purchases again with a
 * RedeemResultCallback that reports the outcome; on failure it refreshes the progress text and
 * shows the error.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

class RedeemCallback extends ThreadSafeVoidCallback {

	final TextBlock progress;
	final PromoRedeemTask owner;

	RedeemCallback(PromoRedeemTask task, TextBlock progress) {
		// base-class
		super();

		// init
		owner = task;
		this.progress = progress;
	}

	@Override
	public void onSucceed() {

		// now update purchase
		owner.owner.owner.session.getNotifier().getBillingInfo().queryPurchases(new RedeemResultCallback(this), false);

	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		// failed
		Alerts.showError(e);
	}

}

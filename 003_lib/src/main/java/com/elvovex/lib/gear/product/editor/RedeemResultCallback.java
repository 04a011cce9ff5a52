/*
 * Final step of redeeming: after purchases are queried again, it refreshes the progress text block
 * and then shows either a translated success dialog or the error.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;

class RedeemResultCallback extends ThreadSafeVoidCallback {

	final RedeemCallback owner;

	RedeemResultCallback(RedeemCallback callback) {
		// init
		owner = callback;
	}

	@Override
	public void onSucceed() {
		owner.progress.refresh();
		Alerts.showDialog(MessageType.SUCCESS, Messages.translate("Redeemed[i18n]: Redeemed"), Messages.translate("RedeemedSuccessETC[i18n]: You have successfully redeemed the promo code."));
	}

	@Override
	public void onFail(Exception e) {
		owner.progress.refresh();
		Alerts.showError(e);
	}

}

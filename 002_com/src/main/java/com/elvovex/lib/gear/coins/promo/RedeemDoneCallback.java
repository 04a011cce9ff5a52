/*
 * Final stage after RedeemCallback's balance refresh. In both outcomes it closes the status field
 * held by RedeemCallback, then shows a localized success message on completion or the error on
 * failure.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.UiFactory;
import com.elvovex.lib.core.ui.screen.style.MessageType;

class RedeemDoneCallback extends ThreadSafeCompletion {

	final RedeemCallback owner;

	RedeemDoneCallback(RedeemCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onDone() {
		owner.progress.close();
		UiFactory.showMessage(MessageType.SUCCESS, Messages.getMessage("Redeemed[i18n]: Redeemed"), Messages.getMessage("RedeemedSuccessETC[i18n]: You have successfully redeemed the promo code."));
	}

	@Override
	public void onFail(LocalizedException t) {
		owner.progress.close();
		UiFactory.showError(t);
	}
	
}

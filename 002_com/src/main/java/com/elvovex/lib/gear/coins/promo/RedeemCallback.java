/*
 * First stage of redeeming a promo code. On success it refreshes the session's coin balance and
 * chains RedeemDoneCallback to finish, so the status field stays open until that refresh ends. On
 * failure it closes the status field and shows the error.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.ui.UiFactory;
import com.elvovex.lib.ui.control.TextField;

class RedeemCallback extends ThreadSafeCompletion {
	
	final RedeemPromoTask owner;
	final TextField progress;

	RedeemCallback(RedeemPromoTask owner, TextField progress) {
		this.owner = owner;
		this.progress = progress;
	}

	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onDone() {
		// refresh balance contained in state
		owner.owner.controller.session.getState().getCoins().refresh(new RedeemDoneCallback(this));
	}

	@Override
	public void onFail(LocalizedException t) {
		progress.close();
		UiFactory.showError(t);
	}
	
}

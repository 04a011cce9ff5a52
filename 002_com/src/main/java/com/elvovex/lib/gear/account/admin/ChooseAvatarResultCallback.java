/*
 * Runs the pending avatar selection action once a promo purchase flow reports its result; onResult
 * takes no argument, so every outcome runs it.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.gear.coins.promo.PurchaseListener;

class ChooseAvatarResultCallback implements PurchaseListener {

	final AvatarChooserCallback parent;
	final Action callback;

	ChooseAvatarResultCallback(AvatarChooserCallback parent, Action callback) {
		this.parent = parent;
		this.callback = callback;
	}
	
	@Override
	public void onResult() {
		callback.run();
	}

}

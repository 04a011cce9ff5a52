package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.gear.coins.promo.RedeemController;
import com.elvovex.lib.ui.control.ButtonListenerAdapter;

/**
 * Opens promo code redemption for the current user.
 */
class PromosListener extends ButtonListenerAdapter {

	final ModeratorPanel owner;
	
	PromosListener(ModeratorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		RedeemController.show(owner.user);
	}
	
}

/*
 * Button listener that, on release, opens the redeem controller with the session currently stored
 * on the owning moderator panel.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.gear.coins.promo.RedeemController;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class PromosListener extends AbstractImageButtonListener {

	final ModeratorPanel owner;
	
	PromosListener(ModeratorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onRelease() {
		RedeemController.show(owner.user);
	}
	
}

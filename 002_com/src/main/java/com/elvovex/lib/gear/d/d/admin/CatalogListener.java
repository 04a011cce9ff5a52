package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.gear.portal.coins.promo.CatalogController;
import com.elvovex.lib.ui.control.ButtonListenerAdapter;

/**
 * Opens the shop catalog for the current user.
 */
class CatalogListener extends ButtonListenerAdapter {

	final ModeratorPanel owner;
	
	CatalogListener(ModeratorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		CatalogController.show(owner.user);
	}
	
}

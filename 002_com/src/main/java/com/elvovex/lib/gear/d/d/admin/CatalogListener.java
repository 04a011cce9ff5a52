/*
 * Button listener that, on release, opens the catalog controller for the session currently stored
 * on the owning moderator panel.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.gear.portal.coins.promo.CatalogController;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class CatalogListener extends AbstractImageButtonListener {

	final ModeratorPanel owner;
	
	CatalogListener(ModeratorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onRelease() {
		CatalogController.show(owner.user);
	}
	
}

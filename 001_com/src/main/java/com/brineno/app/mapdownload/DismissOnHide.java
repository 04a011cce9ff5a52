package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.base.gui.Panel;

/**
 * Releases the realm whenever the panel is hidden.
 */
class DismissOnHide extends Panel {

	final Realm army;
	final GameSetupPage controller;
	
	DismissOnHide(GameSetupPage controller, int layout, Realm army) {
		super(layout);
		this.controller = controller;
		this.army = army;
	}
	
	@Override
	public void setShown(boolean show) {
		super.setShown(show);
		if (!show) {
			// Runs on every hide, so a panel that is hidden twice releases twice.
			army.release();
		}
	}
	
}

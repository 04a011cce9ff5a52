package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Releases the realm whenever the panel is taken off the page (the page is cleared or replaced).
 */
class DismissOnHide extends WeightedLinearLayout {

	final Realm army;
	final GameSetupPage controller;
	
	DismissOnHide(GameSetupPage controller, int layout, Realm army) {
		super(Orientation.VERTICAL, layout);
		this.controller = controller;
		this.army = army;
	}
	
	@Override
	public void setParent(Parent parent) {
		super.setParent(parent);
		if (parent == null) {
			// Runs on every removal, so a panel that is removed twice releases twice.
			army.release();
		}
	}
	
}

/*
 * Action for the awards window's make button. It opens the create dialog asynchronously for the
 * owner's current session, and the result goes to AddAwardResultListener.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.clipboard.Action3;

class AddAwardListener implements Action3 {

	final AwardsView owner;
	
	AddAwardListener(AwardsView owner) {
		this.owner = owner;
	}
	
	@Override
	public void perform() {
		CreateDialog.createWareAsync(new AddAwardResultListener(this), this.owner.ware);
	}

}

/*
 * Receives the award chosen in the create dialog and appends it as a new row to the awards
 * window's list, reached through the owning action's view.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.gear.ware.achievement.Award;

class AddAwardResultListener implements AwardSelectedListener {

	final AddAwardListener owner;
	
	AddAwardResultListener(AddAwardListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(Award award) {
		// set newly created award entry
		this.owner.owner.awardList.setEntry(award);
	}
	
}

/*
 * Reports a finished award change as onDone on the panel's handler, which AdminPage sets to its
 * forwarder.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.ware.award.ui.AwardChangeCallback;

class AwardsCallback implements AwardChangeCallback {
		
	final AwardsAction action;
	
	AwardsCallback(AwardsAction action) {
		this.action = action;
	}

	@Override
	public void onChanged() {
		action.owner.listener.onDone();
	}
	
}

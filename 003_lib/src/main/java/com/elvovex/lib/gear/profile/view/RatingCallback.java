/*
 * When the rank window has loaded, signals onDone through the panel's handler, as AwardsCallback
 * does after a change.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.ware.rank.adjust.LoadCallback;

class RatingCallback implements LoadCallback {
		
	final RatingAction action;
	
	RatingCallback(RatingAction action) {
		this.action = action;
	}

	@Override
	public void onLoaded() {
		action.owner.listener.onDone();
	}
	
}

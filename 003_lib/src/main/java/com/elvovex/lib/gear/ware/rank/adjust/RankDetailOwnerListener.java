/*
 * Passes a profile chosen in RankDetailView's user panel to the view's listener as an add.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.ProfileListener;

class RankDetailOwnerListener implements ProfileListener {

	final RankDetailView owner;
	
	RankDetailOwnerListener(RankDetailView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onProfile(UserId id) {
		this.owner.listener.onAdd(id);
	}	

}

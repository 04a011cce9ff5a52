/*
 * Forwards each ProfileListener event's UserId unchanged to the wrapped RankAccountListener;
 * ClanRankPanel.addListener installs one of these on its clan picker.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.ProfileListener;

class UserChangeListener implements ProfileListener {

	final ClanRankPanel owner;

	final RankAccountListener listener;
	
	UserChangeListener(ClanRankPanel owner, RankAccountListener listener){
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onProfile(UserId config){
		listener.accept(config);
	}
	
}

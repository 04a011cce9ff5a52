package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.social.account.picker.AccountPickerListener;

/**
 * Passes the clan picker's selection unchanged to the panel's RankAccountListener.
 */
class UserChangeListener implements AccountPickerListener {

	final ClanRankPanel owner;

	final RankAccountListener listener;
	
	UserChangeListener(ClanRankPanel owner, RankAccountListener listener){
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onAccountSelected(UserId config){
		listener.accept(config);
	}
	
}

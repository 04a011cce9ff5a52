/*
 * Row listener made for each entry by RankListPanel. Each selection calls RankLoader.loadRank with
 * the stored session, so a click opens that user's rank for the level.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

class RankListSelectListener implements RankSelectListener {

	final Session gear;
	final RankListPanel owner;

	RankListSelectListener(RankListPanel owner, Session manager) {
		this.owner = owner;
		this.gear = manager;
	}

	@Override
	public void onSelected(UserId user, Level level) {
		RankLoader.loadRank(this.gear, user, level);
	}

}

/*
 * Receives a UserId forwarded from ClanRankPanel's pickers via addListener.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserId;

public interface RankAccountListener {

	public void accept(UserId account);
	
}

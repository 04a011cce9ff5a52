/*
 * Holds, in final fields, one downloaded rank row: the rank record, its rating data, the matched
 * user account with its permissions, and the clan account. RankEntriesCallback leaves user and
 * clanStats null when no account matched.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.ware.rank.RankRecord;
import com.elvovex.lib.gear.ware.rank.RankData;

public final class RankEntry {

	private final RankRecord rank;
	private final RankData rankUser;
	private final Account user;
	private final Permissions clanStats;
	private final Account clan;
	
	public RankEntry(RankRecord rank, RankData rankUser, Account user, Permissions clanStats, Account clan){
		this.rank = rank;
		this.rankUser = rankUser;
		this.user = user;
		this.clanStats = clanStats;
		this.clan = clan;
	}
	
	public RankRecord getRank(){
		return rank;
	}

	public RankData getRankUser(){
		return rankUser;
	}
	
	public Account getUser(){
		return user;
	}

	public Permissions getClanStats(){
		return clanStats;
	}

	public Account getClan(){
		return clan;
	}
	
}

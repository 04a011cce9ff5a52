package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.social.clan.ClanStats;
import com.elvovex.lib.gear.ware.rank.Echelon;
import com.elvovex.lib.gear.ware.rank.Ranking;

/**
 * Immutable bundle of the data for one ranked row. Any field may be null as passed in.
 */
public final class RankEntry {

	private final Echelon rank;
	private final Ranking rankUser;
	private final Account user;
	private final ClanStats clanStats;
	private final Account clan;
	
	public RankEntry(Echelon rank, Ranking rankUser, Account user, ClanStats clanStats, Account clan){
		this.rank = rank;
		this.rankUser = rankUser;
		this.user = user;
		this.clanStats = clanStats;
		this.clan = clan;
	}
	
	public Echelon getRank(){
		return rank;
	}

	public Ranking getRankUser(){
		return rankUser;
	}
	
	public Account getUser(){
		return user;
	}

	public ClanStats getClanStats(){
		return clanStats;
	}

	public Account getClan(){
		return clan;
	}
	
}

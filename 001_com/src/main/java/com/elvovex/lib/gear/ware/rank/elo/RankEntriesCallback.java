/*
 * Last step of the download chain. It joins the results of all earlier steps into one RankEntry
 * per rank record and passes the array to the original callback. Records, rankings and clan
 * accounts are matched by list index, so all three lists must share an order, and the rankings and
 * clans must be at least as long as the records. Accounts are matched by id instead.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.ware.rank.RankRecord;
import com.elvovex.lib.gear.ware.rank.RankData;

class RankEntriesCallback extends Callback {

	final EchelonUsersCallback parent;
	final Pair[] accounts;
	
	RankEntriesCallback(EchelonUsersCallback parent, Pair[] accounts){
		this.parent = parent;
		this.accounts = accounts;
	}
	
	public void buildEntries(KeyedList clans){
		RankEntry[] entries = new RankEntry[(int)parent.parent.echelons.size()];
		
		// match ranks and echelon users
		for (int i = 0; i < entries.length; i++){
			RankRecord rank = (RankRecord)parent.parent.echelons.get(i);
			UserId rankConfig = rank.getSource();
			RankData rankUser = (RankData)parent.users.get(i);
			
			Account user = null;
			Permissions clanStats = null;
			// Linear search for the account whose user ref equals the record's source; the first
			// match wins, and a null source or no match leaves user and clanStats null.
			for (int j = 0; j < accounts.length; j++){
				if (rankConfig != null && rankConfig.equals(((Account)accounts[j].getFirst()).getUserRef())){
					// found corresponding user
					user = (Account)accounts[j].getFirst();
					clanStats = (Permissions)accounts[j].getSecond();
					break;
				}
			}			
			entries[i] = new RankEntry(rank, rankUser, user, clanStats, (Account)clans.get(i));
		}
		
		// we are done!
		parent.parent.parent.callback.succeed(entries);
	}
	
	@Override
	public void fail(Exception e){
		Log.debug("Error loading clan accounts for user.", e);
		parent.parent.parent.callback.fail(e);
	}
	
	@Override
	public void succeed(Object result){
		buildEntries((KeyedList)result);
	}
	
	
}

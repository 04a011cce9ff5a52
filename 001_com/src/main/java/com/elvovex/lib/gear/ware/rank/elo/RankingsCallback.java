package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.base.data.collection.EntryList;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.log.Log;

/**
 * Second step. It loads the users for the same echelonIds and carries the rankings forward.
 */
class RankingsCallback extends Callback {

	final EchelonLoader parent;
	final EntryTable echelons;
	final EntryList echelonIds;
	
	RankingsCallback(EchelonLoader parent, EntryTable echelons, EntryList echelonIds){
		this.parent = parent;
		this.echelons = echelons;
		this.echelonIds = echelonIds;
	}
	
	public void onRankings(EntryTable rankings){
		parent.rankService.loadUsers(new EchelonUsersCallback(this, rankings), echelonIds);
	}
	
	@Override
	public void onError(Exception e){
		Log.debug("Error querying rankings.", e);
		parent.callback.onError(e);
	}
	
	@Override
	public void onResult(Object result){
		onRankings((EntryTable)result);
	}
	
	
}

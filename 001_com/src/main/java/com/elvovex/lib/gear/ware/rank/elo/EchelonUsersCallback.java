package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.ids.Pair;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.log.Log;

/**
 * Third step. It loads clans for the same echelonIds, passing the user/stat pairs along.
 */
class EchelonUsersCallback extends MainThreadCallback {

	final RankingsCallback parent;
	final EntryTable users;
	
	EchelonUsersCallback(RankingsCallback parent, EntryTable users){
		this.parent = parent;
		this.users = users;
	}
	
	public void onUsers(Pair[] accounts){
		(parent.parent.rankService.getClanService()).loadClans(new RankEntriesCallback(this, accounts), parent.echelonIds);
	}

	@Override
	public void doError(Exception e){
		Log.debug("Error querying echelon/ranking users.", e);
		parent.parent.callback.onError(e);
	}
	
	@Override
	public void doResult(Object result){
		onUsers((Pair[])result);
	}
	
}

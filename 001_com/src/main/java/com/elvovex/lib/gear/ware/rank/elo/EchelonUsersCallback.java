/*
 * Third step of the download chain. It holds the rankings list from RankingsCallback. When the
 * account pairs arrive, it requests memberships for the same echelon ids from the rank service's
 * host and hands the pairs to RankEntriesCallback. A failure goes to EchelonLoader's callback.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;

class EchelonUsersCallback extends ThreadSafeCallback {

	final RankingsCallback parent;
	final KeyedList users;
	
	EchelonUsersCallback(RankingsCallback parent, KeyedList users){
		this.parent = parent;
		this.users = users;
	}
	
	public void onUsers(Pair[] accounts){
		(parent.parent.rankService.getHost()).getMemberships(new RankEntriesCallback(this, accounts), parent.echelonIds);
	}

	@Override
	public void onFail(Exception e){
		Log.debug("Error querying echelon/ranking users.", e);
		parent.parent.callback.fail(e);
	}
	
	@Override
	public void onSucceed(Object result){
		onUsers((Pair[])result);
	}
	
}

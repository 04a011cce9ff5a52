/*
 * Second step of the download chain. It keeps the rank records and their ids from EchelonLoader.
 * When the rankings arrive, it requests the list for the same ids and hands the rankings to
 * EchelonUsersCallback. Failures are logged and forwarded to EchelonLoader's callback.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;

class RankingsCallback extends Callback {

	final EchelonLoader parent;
	final KeyedList echelons;
	final KeyList echelonIds;
	
	RankingsCallback(EchelonLoader parent, KeyedList echelons, KeyList echelonIds){
		this.parent = parent;
		this.echelons = echelons;
		this.echelonIds = echelonIds;
	}
	
	public void onRankings(KeyedList rankings){
		parent.rankService.fetchList(new EchelonUsersCallback(this, rankings), echelonIds);
	}
	
	@Override
	public void fail(Exception e){
		Log.debug("Error querying rankings.", e);
		parent.callback.fail(e);
	}
	
	@Override
	public void succeed(Object result){
		onRankings((KeyedList)result);
	}
	
	
}

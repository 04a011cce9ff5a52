/*
 * First step of the rank download chain. It receives the loaded rank records, collects each
 * record's source id in list order, and requests their rankings within the stored Level scope.
 * RankingsCallback, EchelonUsersCallback and RankEntriesCallback later reach this object's
 * rankService and callback through their parent fields. A failure at any step ends in
 * callback.fail.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.rank.RankRecord;
import com.elvovex.lib.gear.ware.rank.remote.RankService;

final class EchelonLoader extends ThreadSafeCallback {

	final RankService rankService;
	final Callback callback;
	/**
	 * This holds the Level passed in, not an RankRecord, and is used as the ranking scope.
	 */
	final Level echelon;
	
	EchelonLoader(RankService rankService, Callback callback, Level echelon){
		this.rankService = rankService;
		this.callback = callback;
		this.echelon = echelon;
	}
	
	public void onEchelons(KeyedList echelons){
		// query rankings of echelons...
		KeyList echelonIds = new KeyList(echelons.size());
		// Ids are added in the same order as the records; later steps rely on that order when they
		// match results back by index.
		for (long i = 0; i < echelons.size(); i++){
			RankRecord echelon = (RankRecord)echelons.get(i);
			echelonIds.add(echelon.getSource());
		}

		rankService.fetchRankings(new RankingsCallback(this, echelons, echelonIds), echelon, echelonIds);
	}
	
	@Override
	public void onFail(Exception e){
		Log.debug("Error polling echelons.", e);
		callback.fail(e);
	}
	
	@Override
	public void onSucceed(Object result){
		onEchelons((KeyedList)result);
	}
	
	
}

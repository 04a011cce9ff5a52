/*
 * Runs once both pages requested by RatingLoader have landed in their holders. It turns them into
 * three arrays indexed like the account's rank table: the rating, the version and the penalty date
 * for each level. The arrays go to the list content's showRatings. Any exception while matching,
 * and any load failure, shows the error state instead by passing all nulls.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RankRecord;

class RatingFetchTask extends ThreadSafeVoidCallback {

	final RatingLoader owner;
	final Session gear;
	final SettableHolder ratings;
	final UserId key;
	final SettableHolder penalties;

	RatingFetchTask(RatingLoader owner, Session manager, SettableHolder ratings, UserId key, SettableHolder penalties) {
		this.owner = owner;
		this.gear = manager;
		this.ratings = ratings;
		this.key = key;
		this.penalties = penalties;
	}

	@Override
	public void onSucceed() {
		try {
			RankPolicy ranks = this.gear.getListener().getAccount();
			// All three arrays share the rank table's size, so index r means the same level in
			// each.
			RankData[] resultRatings = new RankData[ranks.getRank().size()];
			Long[] resultVersions = new Long[ranks.getRank().size()];
			CalendarTime[] resultPenalties = new CalendarTime[ranks.getRank().size()];
			
			// look up the rating and penalty for each key
			for (int r = 0; r < ranks.getRank().size(); r++) {
				Level key = ranks.getRank().getLevel(r);
		
				// find rating for this key
				for (int p = 0; p < ((KeyedList) this.ratings.value).size(); p++) {
					RankData rank = (RankData) ((KeyedList) this.ratings.value).get(p);
					if (rank != null && rank.getConfig().equals(key)) {
						resultRatings[r] = rank;
						break;
					}
				}
				// A level with no stored rating gets a default record for this user, so no rating
				// slot stays null.
				if (resultRatings[r] == null) {
					// create default
					resultRatings[r] = RankData.create(key, this.key);
				}

				// find penalty for this key
				for (int p = 0; p < ((KeyedList) this.penalties.value).size(); p++) {
					RankRecord rank = (RankRecord) ((KeyedList) this.penalties.value).get(p);
					if (rank != null && rank.getKey().equals(key)) {
						resultVersions[r] = rank.getVersion();
						resultPenalties[r] = rank.getDate();
					}
				}
			}
	
			// show user's ratings
			this.owner.getContent().showRatings(this.gear, resultRatings, resultVersions, resultPenalties);
		} catch (Exception x) {
			Log.error(x, "Error parsing rating.");
			
			// unable to parse
			this.owner.getContent().showRatings(null, null, null, null);
		}
	}
	
	@Override
	public void onFail(Exception e) {
		Log.warn(e, "Error loading rating.");
		
		// loading failed
		this.owner.getContent().showRatings(null, null, null, null);
	}
	
}

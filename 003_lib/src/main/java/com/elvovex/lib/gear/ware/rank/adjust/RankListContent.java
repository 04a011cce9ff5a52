/*
 * Abstract list of a user's ratings, created through FACTORY. RatingLoader calls clear when a load
 * starts and showRatings once results arrive, with a null session on failure.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.rank.RankData;

public abstract class RankListContent extends ViewHost {
	
	public static final ViewKey FACTORY = new RankListFactory();

	protected RankListContent(ViewCache cache) {
		super(cache);
	}
	
	public abstract void clear();
	
	public abstract void showRatings(Session manager, RankData[] levels, Long[] versions, CalendarTime[] penalties);
	
}

/*
 * Abstract view host for the rating history display. TYPE is a RatingHistoryPanelType, so
 * resolving it yields a RatingHistoryPanel, and updateRating takes a rank record, its standing and
 * an optional formula name.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gear.ware.rank.RankTableRecord;

public abstract class RatingHistoryPanelBase extends ViewHost {

	public final static ViewKey TYPE = new RatingHistoryPanelType();

	/** Optional. Use this constructor in conjunction with a ViewFactory. */
	protected RatingHistoryPanelBase(ViewCache resolver) {
		super(resolver);
	}
	
	public abstract void updateRating(RankTableRecord rank, RankStanding info, String formula);
	
}

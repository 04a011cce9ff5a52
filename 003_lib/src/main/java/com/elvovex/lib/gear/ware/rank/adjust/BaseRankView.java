/*
 * Abstract painter for the rank detail view. RankLoader obtains one by resolving FACTORY, then
 * calls setRank once with the record, standing and title to show.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gear.ware.rank.RankTableRecord;

public abstract class BaseRankView extends Painter {
	
	public static final ViewKey FACTORY = new RankViewFactory();

	protected BaseRankView(ViewCache cache) {
		super(cache);
	}
	
	/**
	 * sets/updates the rank.
	 */
	public abstract void setRank(RankTableRecord dates, RankStanding settings, String title);

}

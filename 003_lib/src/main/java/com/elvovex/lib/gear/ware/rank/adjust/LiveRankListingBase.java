/*
 * Abstract painter for the live rank listing: its static TYPE key, a LiveRankListingType, lets a
 * resolver build a LiveRankListing, and every subclass must accept a RankGameAdapter through
 * setAdapter.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class LiveRankListingBase extends Painter {
	
	public final static ViewKey TYPE = new LiveRankListingType();
	
	/** Optional. Use this constructor in conjunction with a ViewFactory. */
	protected LiveRankListingBase(ViewCache resolver) {
		super(resolver);
	}
	
	public abstract void setAdapter(RankGameAdapter adapter);

}

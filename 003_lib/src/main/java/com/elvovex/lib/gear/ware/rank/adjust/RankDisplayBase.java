/*
 * Abstract view host for a rank display that takes a RankStanding and an enabled flag, and its
 * static TYPE key is a RankPageFactory shared by every subclass.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.rank.RankStanding;

public abstract class RankDisplayBase extends ViewHost {

	public final static ViewKey TYPE = new RankPageFactory();

	/** Optional. Use this constructor in conjunction with a ViewFactory. */
	protected RankDisplayBase(ViewCache resolver) {
		super(resolver);
	}
	
	public abstract void setRank(RankStanding info);

	public abstract void setEnabled(boolean enabled);
	
}

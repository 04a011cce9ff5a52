package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.rank.RankData;

/**
 * This is a base class for panels that adjust a single rank.
 */
public abstract class RankPanel2 extends ViewHost {

    /**
     * Shared key used to resolve the rank panel implementation.
     */
    public static final ViewKey DEFAULT_FACTORY = new RankPanelFactory2();

	protected RankPanel2(ViewCache cache) {
		super(cache);
	}

	/**
	 * Only one listener is kept; a later call replaces the earlier one.
	 */
	public abstract void setListener(ChangeListener listener);

	public abstract void setRank(Session session, RankData rank);

}

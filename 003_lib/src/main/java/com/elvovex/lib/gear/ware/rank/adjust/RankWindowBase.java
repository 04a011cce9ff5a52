package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.rank.RankData;

/**
 * This is a base class for the window to adjust a player's ratings.
 */
public abstract class RankWindowBase extends Painter {

	/**
	 * Resolved by the launcher's default constructor to build the window.
	 */
	public static final ViewKey DEFAULT_FACTORY = new RankPanelFactory();

	protected RankWindowBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setCallback(ChangeListener callback);

	/**
	 * Expects one entry per rank to show.
	 */
	public abstract void setRanks(Session session, RankData[] ranks);

}

/*
 * Abstract host for a list of award rows. Callers resolve the concrete list from a view cache
 * through TYPE, set the session first, then add entries one at a time, and clear to empty the
 * list.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.Award;

public abstract class AwardView extends ViewHost {

	public static final ViewKey TYPE = new AwardViewType();

	protected AwardView(ViewCache cache) {
		super(cache);
	}

	public abstract void setSession(Session selection);
	
	/**
	 * Adds one row for the award. In AwardListView existing rows are never replaced.
	 */
	public abstract void setEntry(Award entry);
	
	public abstract void clear();
	
}

/*
 * Abstract single-award row reached through TYPE. Implementations take a change listener, a
 * session that governs edit rights, and the Award to show. GainWare blanks every field when given
 * a null award.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.Award;

public abstract class WareView extends ViewHost {

	public static final ViewKey TYPE = new WareViewType();

	protected WareView(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(ChangeListener listener);

	public abstract void setSession(Session selection);
	    
    public abstract void setEntry(Award entry);

	
}

/*
 * Contract for the awards screen: setLoading switches between a loading state and the list, and
 * showAwards receives the awards and the entries, where nulls mean the load failed. FACTORY is its
 * resolution key.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.gear.ware.achievement.AwardEntry;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AwardsScreenBase extends ViewHost {
	
	public final static ViewKey FACTORY = new AwardsScreenFactory();

	protected AwardsScreenBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setLoading(boolean loading);
	
	public abstract void showAwards(KeyedList awards, KeyedList tribute);
	
}

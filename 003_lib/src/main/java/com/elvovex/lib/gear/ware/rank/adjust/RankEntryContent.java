/*
 * Abstract row content for one rank entry, created through FACTORY. RankEntryComponent sets a
 * listener on it, then pushes the user, level, title, standing and version through update.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.rank.RankStanding;

public abstract class RankEntryContent extends ViewHost {
	
	public static final ViewKey FACTORY = new RankEntryContentFactory();

	protected RankEntryContent(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(RankEntrySelectListener listener);
	public abstract void update(UserId userId, Level level, String levelTitle, RankStanding settings, Long version);
	
}

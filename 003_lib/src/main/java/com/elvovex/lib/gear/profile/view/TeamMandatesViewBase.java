/*
 * Abstract team mandates view: implementations build rows from account and permission pairs, track
 * a selection state for each user id and pass a user manager to every row.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;

public abstract class TeamMandatesViewBase extends ViewHost {

	/**
	 * Key the view cache uses to resolve the concrete view.
	 */
	public static final ViewKey FACTORY = new LoadingDialogFactory();
	
	protected TeamMandatesViewBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setHandler(TeamMandatesHandler handler);
	public abstract void setMandates(boolean complex, Pair[] mandates, UserId[] users, CharSequence ticker);
	public abstract void setSelected(UserId id, boolean selected);
	public abstract void setTeam(UserManager user);

}

/*
 * Abstract link view; setCompact must run before setListener and setTeam, since UserLinkPanelImpl
 * creates its button in setCompact.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.keys.Permissions;

public abstract class UserLinkPanelBase extends ViewHost {

	/**
	 * Key the view cache uses to find the factory for the link implementation.
	 */
	public static final ViewKey FACTORY = new UserLinkPanelType();
	
	protected UserLinkPanelBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(UserLinkListener listener);
	public abstract void setCompact(boolean compact);
	public abstract void setTeam(Account team, Permissions permissions);

}

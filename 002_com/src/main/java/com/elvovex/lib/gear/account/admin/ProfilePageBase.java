package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Link;

/**
 * Common type for profile pages; update fills the page with an account, profile and permissions,
 * each possibly null.
 */
public abstract class ProfilePageBase extends ViewHost {

	/**
	 * Shared component type under which profile pages are created.
	 */
	public static final ViewKey FACTORY = new ProfilePageProvider();
	
	protected ProfilePageBase(ViewCache parent) {
		super(parent);
	}
	
	public abstract void update(Account account, Link profile, Permissions info);

}

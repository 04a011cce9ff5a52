package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.page.ComponentType;
import com.elvovex.lib.base.ui.page.Page;
import com.elvovex.lib.base.ui.page.PageContext;
import com.elvovex.lib.gear.account.media.MediaInfo;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Link;

/**
 * Common type for profile pages; update fills the page with an account, profile and media info,
 * each possibly null.
 */
public abstract class ProfilePageBase extends Page {

	/**
	 * Shared component type under which profile pages are created.
	 */
	public static final ComponentType FACTORY = new ProfilePageProvider();
	
	protected ProfilePageBase(PageContext parent) {
		super(parent);
	}
	
	public abstract void update(Account account, Link profile, MediaInfo info);

}

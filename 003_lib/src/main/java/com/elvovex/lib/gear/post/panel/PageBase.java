/*
 * Abstract view host for a single page panel, configured through a listener, page data, visibility
 * and a user manager for styling. FACTORY is the key the view system resolves to get a concrete
 * instance.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.cache.page2.PageInfo;

public abstract class PageBase extends ViewHost {
	
	/**
	 * Through PageBaseFactory and PageBaseFactoryImpl, this key builds each instance as a new
	 * PostActionPanel.
	 */
	public static final ViewKey FACTORY = new PageBaseFactory();
	
	protected PageBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(PageViewListener listener);
	
	public abstract void setPage(PageInfo page, boolean read, Account owner, Permissions p, Account member, boolean sendevents, boolean own, boolean show);
	
	public abstract void setVisible(boolean visible);
	
	public abstract void setStyle(UserManager users);
	
}

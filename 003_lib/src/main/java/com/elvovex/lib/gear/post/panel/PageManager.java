/*
 * Abstract container for the open pages, driven by PageView and reporting back through a
 * ContainerListener. FACTORY resolves to a TabbedPageManager, which keeps one tab per page key.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.cache.page2.PageInfo;
import com.elvovex.lib.gear.cache.page2.PageKey;

/**
 * Container for the open pages.
 */
public abstract class PageManager extends ViewHost {

	public static final ViewKey FACTORY = new PageManagerFactory();
	
	protected PageManager(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(ContainerListener listener);
	
	/**
	 * In TabbedPageManager this updates the tab holding the page's key or adds a new one; show
	 * carries the result of PageView's selection check.
	 */
	public abstract void setPage(PageInfo page, boolean reload, Account user, Permissions permissions, Account member, boolean edit, boolean own, boolean show);
	
	public abstract void setReadOnly(PageKey page, boolean read);
	
	public abstract void removePage(PageKey post);
	
	public abstract void showPage();
	
	public abstract void hidePage();
	
	/**
	 * Returns the date of the first page owned by user, or null when no page matches.
	 */
	public abstract CalendarTime getDate(UserId user);
	
	public abstract void setStyle(UserManager users);
		
}

/*
 * Keeps one WallView per page key in a vertical strip and re-sorts the strip with PageComparator
 * whenever a page is set or its read-only state changes. Tabs are found by a linear scan that
 * matches on getKey10, or on the owner in getDate. New tabs receive this manager's listener and
 * current user manager, and setStyle also pushes a new user manager to existing tabs.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.cache.page2.PageInfo;
import com.elvovex.lib.gear.cache.page2.PageKey;

/**
 * Page manager that shows each page as its own tab.
 */
public class TabbedPageManager extends PageManager {
	
	/**
	 * A single comparator shared by all instances for the locked-then-open ordering.
	 */
	private static final ChildOrder COMPARATOR = new PageComparator();
	
	/** Component containing the tabs . */
    private WeightedLinearLayout tabs = UiFactory.newVerticalStripSized(64);
    
    /**
     * Each TabPageListener reads this at event time, so replacing it also redirects events from
     * existing tabs.
     */
    ContainerListener listener;
    private UserManager userManager;
	
	public TabbedPageManager() {
		this(Environment.DEFAULT);
	}
	
	public TabbedPageManager(ViewCache cache) {
		super(cache);
	}
	
	@Override
	public Component getView() {
		return tabs;
	}
	
	@Override
	public void setListener(ContainerListener l) {
		listener = l;
	}
	
	@Override
	public void setPage(PageInfo page, boolean reload, Account user, Permissions permissions, Account member, boolean edit, boolean own, boolean show) {
		WallView current = null;
		
		// find corresponding page
		for(int i = 0; i < tabs.getChildCount(); i++) {
			WallView v = (WallView)tabs.getChild(i);
			if(v.getPost().getKey10().equals(page.getKey10())) {
				// found
				current = v;
				break;
			}
		}
		
		if(current == null) {
			// new tab
			current = new WallView((PageBase)resolve(PageBase.FACTORY));
			// The tab listener keeps this first PageInfo, so later events from the tab carry that
			// page's key.
			current.setSettings(new TabPageListener(this, page));
			current.setUserManager(userManager);
			tabs.addChild(current);
		}

		// set page
		current.setPost(page, reload, user, permissions, member, edit, own, show);
		// Re-sort after every set, because the page may now be locked or have a new expiry that
		// moves it.
		tabs.setChildOrder(COMPARATOR);
	}
	
	@Override
	public void setReadOnly(PageKey page, boolean read) {
		// find corresponding page
		for(int i = 0; i < tabs.getChildCount(); i++) {
			WallView v = (WallView)tabs.getChild(i);
			// Unknown keys are ignored; only the first matching tab changes before the strip is
			// re-sorted.
			if(v.getPost().getKey10().equals(page)) {
				// found
				v.setReadOnly(read);
				tabs.setChildOrder(COMPARATOR);
				break;
			}
		}
	}	
	
	@Override
	public void removePage(PageKey page) {
		// find corresponding page
		for(int i = 0; i < tabs.getChildCount(); i++) {
			WallView v = (WallView)tabs.getChild(i);
			if(v.getPost().getKey10().equals(page)) {
				// found - remove and stop
				tabs.removeChildAt(i);
				break;
			}
		}
	}
	
	@Override
	public void showPage() {
		// Drops the last tab in the current order, which after a sort is the open page with the
		// latest key resource, or the latest-expiring locked page if no page is open.
		tabs.removeChildAt(tabs.getChildCount() - 1);	
	}
	
	@Override
	public void hidePage() {
		tabs.removeAllChildren();
	}
	
	@Override
	public CalendarTime getDate(UserId user) {
		// find corresponding page
		for(int i = 0; i < tabs.getChildCount(); i++) {
			WallView v = (WallView)tabs.getChild(i);
			// equalsNullSafe lets a null user match a page with no owner; the expiry value is cast
			// to Suid to read its date.
			if(ArrayUtil.equalsNullSafe(user, v.getPost().getOwner())) {
				return ((Suid)v.getPost().getExpiry().getValue()).getDate();
			}
		}
		
		// default value
		return null;
	}
	
	@Override
	public void setStyle(UserManager users) {
		this.userManager = users;
		for(int i = 0; i < tabs.getChildCount(); i++) {
			((WallView)tabs.getChild(i)).setUserManager(users);
		}
	}
	
}

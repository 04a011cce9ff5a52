/*
 * Front end for the page container. It keeps a table of accounts with their permissions and
 * members, resolves a page's owner against that table and a Resolver, then passes the result to
 * the PageManager it delegates to. Container events come back through a PageViewListenerAdapter to
 * the ViewListener set here. setSelection must be called before setPage, because setPage calls the
 * resolver without checking it.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.keys.AccessPermission;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.cache.page2.PageInfo;
import com.elvovex.lib.gear.cache.page2.PageKey;

public class PageView extends DelegatingView {

	ViewListener listener;
	
	private Resolver selection;
	
	/**
	 * Parallel lists: index i holds an account, its permissions and its member, and putItem and
	 * clearPages keep them aligned.
	 */
	private ObjectList items = new ObjectList(64);
	private ObjectList states = new ObjectList(64);
	private ObjectList extras = new ObjectList(64);
	
	public PageView() {
		this((PageManager)DelegatingView.DEFAULT.resolve(PageManager.FACTORY));
	}
	
	public PageView(PageManager manager) {
		super(manager);
		// The adapter reads listener at event time, so a ViewListener set later still receives
		// events; events that arrive before one is set are dropped.
		manager.setListener(new PageViewListenerAdapter(this));
	}
	
	public PageManager getManager() {
		return (PageManager)super.getContext();
	}
	
	public PageView setListener(ViewListener l) {
		listener = l;
		return this;
	}
	
	public void setPage(PageInfo page, boolean read, boolean sendevents, boolean own) {
		// find the owner's record, permissions and member
		Permissions p = null;
		Account owner = null;
		Account member = null;
		if(page.getOwner() != null) {
			// Takes the first account whose user equals the page owner; with no owner or no match,
			// owner, p and member stay null.
			for(int i = 0; i < items.size(); i++) {
				if(((Account)items.get(i)).getUser().equals(page.getOwner())) {
					owner = (Account)items.get(i);
					p = (Permissions)states.get(i);
					member = (Account)extras.get(i);
					break;
				}
			}
		}
		
		// owner matched by the lookup: resolve it, adjust permissions and drop the member
		boolean show = selection.isAllowed(owner != null ? owner.getUser() : null);
		// p is read directly here, so an allowed owner should have been stored through putItem
		// with non-null permissions.
		if(show) {
			owner = selection.resolve(owner);
			if(p.has(AccessPermission.AP_X)) {
				p = Permissions.READ_WRITE;
			}
			member = null;
		}
				
		// display the page
		getManager().setPage(page, read, owner, p, member, sendevents, own, show);
	}
	
	public void setReadOnly(PageKey page, boolean read) {
		getManager().setReadOnly(page, read);
	}

	public void removePage(PageKey page) {
		getManager().removePage(page);
	}
	
	public void showPage() {
		getManager().showPage();
	}
	
	public void hidePage() {
		getManager().hidePage();
	}
	
	public void setSelection(Resolver lookup) {
		this.selection = lookup;
	}

	public Permissions getPermissions(UserId alias) {
		for(int i = 0; i < items.size(); i++) {
			if(((Account)items.get(i)).getUser().equals(alias)) {
				return (Permissions)states.get(i);
			}
		}
		
		// nothing found
		return null;
	}
	
	public void putItem(Account record, Permissions permissions, Account member) {
		if(record != null) {
			// indexOf matches by equality, so putting an equal account again replaces its
			// permissions and member in place instead of appending.
			int index = items.indexOf(record);
			if(index >= 0) {
				// update existing
				items.set(index, record);
				states.set(index, permissions);
				extras.set(index, member);
			} else {
				// add to the end
				items.add(record);
				states.add(permissions);
				extras.add(member);
			}
		}
	}
	
	/**
	 * Clears all three lists together so their indexes stay aligned; tabs already shown by the
	 * manager are left as they are.
	 */
	public void clearPages() {
		items.clear();
		states.clear();
		extras.clear();
	}
	
	public CalendarTime getDate(UserId user) {
		return getManager().getDate(user);
	}
	
	public void setStyle(UserManager users) {
		getManager().setStyle(users);
	}
		
	@Override
	public ViewHost getContext() {
		return getManager();
	}

}

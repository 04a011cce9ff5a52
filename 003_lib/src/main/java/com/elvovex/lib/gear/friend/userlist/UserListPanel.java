/*
 * Wraps a UserListPage as a delegating view and forwards session and selected-user calls to it.
 * The page's selections pass through UserListPanelSelectionForwarder to an optional
 * UserSelectionHandler.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public class UserListPanel extends DelegatingView {

	UserSelectionHandler handler;
	
	public UserListPanel() {
		this((UserListPage)DelegatingView.DEFAULT.resolve(UserListPage.FACTORY));
	}
	
	public UserListPanel(UserListPage page) {
		super(page);
		
		// The forwarder reads handler each time a selection happens, so setSelectionHandler may be
		// called after construction.
		page.setSelectionListener(new UserListPanelSelectionForwarder(this));
	}
	
	public UserListPage getPage() {
		return (UserListPage)super.getContext();
	}
	
	public UserListPanel setSelectionHandler(UserSelectionHandler handler) {
		this.handler = handler;
		
		return this;
	}
	
	public void setSession(Session session) {
		getPage().setSession(session);
	}

	public void setSelectedUser(UserId user) {
		getPage().setSelectedUser(user);
	}
	
	@Override
	public ViewHost getContext() {
		return getPage();
	}
	
}

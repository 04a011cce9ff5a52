/*
 * Delegating view around a PanelBase resolved from its panelFactory key. It forwards the session,
 * selected user and enabled flag to the panel and turns the panel's refresh events into runs of an
 * optional Action.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public class UserListView extends DelegatingView {

	Action listener;
	
	public UserListView() {
		this((PanelBase)DelegatingView.DEFAULT.resolve(PanelBase.panelFactory));
	}
	
	public UserListView(PanelBase panel) {
		super(panel);
		
		// The listener reads the view's listener field on each refresh, so setListener can be
		// called later.
		panel.setListener(new UserListViewListener(this));
	}

	public PanelBase getWidget() {
		return (PanelBase)super.getContext();
	}
	
	public UserListView setListener(Action listener) {
		this.listener = listener;
		
		return this;
	}
	
	public void setSession(Session session) {
		getWidget().resolve(session);
	}

	public void setSelectedUser(UserId user) {
		getWidget().setUser(user);
	}
	
	public void setEnabled(boolean enabled) {
		getWidget().setRestricted(enabled);
	}

	@Override
	public ViewHost getContext() {
		return getWidget();
	}
	
}

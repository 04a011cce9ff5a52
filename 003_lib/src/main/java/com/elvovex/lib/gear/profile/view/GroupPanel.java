/*
 * Delegating view around a ClanView that forwards the session and member to it and relays its
 * change notices to an optional ClanActionCallback. The constructor sets the group before the
 * member, since the menu only fetches a clan when a session is already present.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public class GroupPanel extends DelegatingView {

	ClanActionCallback callback;
	
	public GroupPanel() {
		// With a null group and member, the initial setClan(null) changes nothing.
		this((ClanView)(DelegatingView.DEFAULT).resolve(ClanView.FACTORY), null, null);
	}
	
	public GroupPanel(ClanView menu, Session group, UserId member) {
		// initialize
		super(menu);
		
		// listen to changes
		menu.setListener(new GroupPanelCallback(this));
		
		// set group and clan
		setGroup(group);
		setMember(member);
	}
	
	public ClanView getView() {
		return (ClanView)super.getContext();
	}
	
	public GroupPanel setCallback(ClanActionCallback callback) {
		this.callback = callback;
		return this;
	}
	
	public void setGroup(Session group) {
		getView().resolve(group);
	}
	
	public void setMember(UserId member) {
		getView().setClan(member);
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}
}

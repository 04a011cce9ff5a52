/*
 * Delegating view around a clan panel base, exposed as its context. The constructor installs a
 * callback so panel actions become close requests for the listener set here; setGroup should
 * precede setMember, since the list panel reads the session when the member is set.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public class ClanPanel extends DelegatingView {

	PanelCloseListener closeListener;
	
	public ClanPanel() {
		// Resolves the panel through DelegatingView.DEFAULT, whose clan key yields a
		// ClanListPanel.
		this((ClanPanelBase)(DelegatingView.DEFAULT).resolve(ClanPanelBase.factory));
	}

	public ClanPanel(ClanPanelBase panel) {
		super(panel);
		panel.setCallback(new ClanPanelCallback(this));
	}
	
	public ClanPanelBase getPanel() {
		return (ClanPanelBase)super.getContext();
	}
	
	public ClanPanel setCloseListener(PanelCloseListener closeListener) {
		this.closeListener = closeListener;
		return this;
	}
	
	public void setGroup(Session group) {
		getPanel().resolve(group);
	}
	
	public void setMember(UserId member) {
		getPanel().setMember(member);
	}
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}
}

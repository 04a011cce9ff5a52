/*
 * Wraps a RosterController delegate and forwards each member-selection call to it. The constructor
 * registers a MemberActionListener on the delegate. That listener relays the delegate's edits and
 * removals to whatever MemberActionCallback was set with setCallback, which returns this so calls
 * can be chained.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;

/**
 * A panel for viewing and editing the group information of a member.
 */
public class MemberActionPanel extends DelegatingView {

	/**
	 * Package-visible so MemberActionListener can read it on each event; null means events are
	 * ignored.
	 */
	MemberActionCallback callback;
	
	public MemberActionPanel() {
		// With no arguments, the controller is resolved from the default view registry through
		// RosterController's factory key.
		this((RosterController) DelegatingView.DEFAULT.resolve(RosterController.FACTORY));
	}
	
	public MemberActionPanel(RosterController delegate) {
		super(delegate);
		
		// On a MemberEditPanel delegate this replaces any listener set earlier, since that class
		// holds a single listener.
		delegate.setListener(new MemberActionListener(this));
	}
	
	public RosterController presenter() {
		return (RosterController) super.getContext();
	}

	public MemberActionPanel setCallback(MemberActionCallback callback) {
		this.callback = callback;
		return this;
	}

	public void setSelectedMember(TeamMember member, boolean showEdit) {
		presenter().addMember(member, showEdit);
	}
	
	public void clearSelection() {
		presenter().reset();
	}
	
	public Account getMemberDetails() {
		return presenter().getClan();
	}
	
	public void setMemberDetails(Account profile, Permissions group, UserId user) {
		presenter().setClan(profile, group, user);
	}

	public void clear() {
		presenter().refresh();
	}

	public void setGroup(UserManager group) {
		presenter().setCallback(group);
	}

	/**
	 * Forwards to the presenter's setEnabled; in MemberEditPanel that shows or hides the cell
	 * holding the role edit button.
	 */
	public void setVisible(boolean visible) {
		presenter().setEnabled(visible);
	}

	@Override
	public RosterController getContext() {
		return presenter();
	}
	
}

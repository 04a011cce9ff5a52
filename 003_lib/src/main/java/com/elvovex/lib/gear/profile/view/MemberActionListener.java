/*
 * Forwards roster edit and removal events to the owning panel's callback. The callback is read
 * when each event arrives, so one set later still receives events; while it is null, events are
 * dropped.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.gear.account.UserId;

class MemberActionListener implements RosterListener {

	final MemberActionPanel owner;
	
	MemberActionListener(MemberActionPanel panel) {
		this.owner = panel;
	}

	@Override
	public void onUserChange(UserId user, Role role, String title) {
		if (owner.callback != null) {
			owner.callback.onEdit(user, role, title);
		}
	}

	@Override
	public void onUserRemoved(UserId user) {
		if (owner.callback != null) {
			owner.callback.onRemove(user);
		}
	}
	
}

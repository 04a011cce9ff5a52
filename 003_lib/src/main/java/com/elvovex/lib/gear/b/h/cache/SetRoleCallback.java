/*
 * Applies a confirmed role change or removal to the DataCache locally, then reloads the cache and
 * notifies the caller only when that load ends. On failure it forces a full reload, after which
 * SetRoleErrorCallback reports the error.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.locale.clock.CalendarTime;

class SetRoleCallback extends ThreadSafeVoidCallback {

	final DataCache owner;
	final Role role;
	final UserId member;
	final String note;
	final VoidCallback callback;

	SetRoleCallback(DataCache owner, Role role, UserId peer, String note, VoidCallback callback) {
		super();

		this.owner = owner;
		this.role = role;
		this.member = peer;
		this.note = note;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		// update cache
		if (role != null) {
			// A user given a role leaves entries and gets a locally built member, owned by the
			// cache owner and timed now, in place of any existing one.
			owner.entries.remove(member);

			boolean exists = false;
			for (int i = 0; i < owner.members.size(); i++) {
				TeamMember m = (TeamMember)owner.members.get(i);
				if (m.getUser().equals(member)) {
					owner.members.set(i, TeamMember.create(owner.owner, member, role, note, CalendarTime.currentTime()));
					exists = true;
					break;
				}
			}

			if (!exists) {
				owner.members.add(TeamMember.create(owner.owner, member, role, note, CalendarTime.currentTime()));
			}
		} else {
			// A null role removes only the first member with that user.
			for (int i = 0; i < owner.members.size(); i++) {
				TeamMember m = (TeamMember)owner.members.get(i);
				if (m.getUser().equals(member)) {
					owner.members.removeAt(i);
					break;
				}
			}
		}

		// refresh to make sure cache is latest from server
		owner.loadWithCallback(callback);
	}

	/**
	 * Resetting lastFullLoad to Long.MIN_VALUE makes the next load a full one; if a load is
	 * already running, the error callback joins it instead.
	 */
	@Override
	public void onFail(Exception e) {
		// mark for full refresh
		owner.lastFullLoad = Long.MIN_VALUE;

		// refresh, then report the error
		owner.loadWithCallback(new SetRoleErrorCallback(this, e));
	}

}

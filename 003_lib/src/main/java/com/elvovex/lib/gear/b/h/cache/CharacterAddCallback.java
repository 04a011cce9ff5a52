/*
 * Final step of team creation. Once the created id arrives, it records the current user as OWNER
 * of the new team in the owner's team list, optionally caches that membership, and completes the
 * parent's callback.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.locale.clock.CalendarTime;

class CharacterAddCallback extends ThreadSafeCallback {
	final RequestChannelCallback parent;

	CharacterAddCallback(RequestChannelCallback parent) {
		this.parent = parent;
	}

	public void handleCreated(UserId id) {
		// we now know which team and role we are in
		TeamMember member = TeamMember.create(id, parent.contact, Role.OWNER, null, CalendarTime.currentTime());
		parent.owner.teams.add(member);
		// The membership is cached only when the parent asked for sync, keyed by the parent's
		// contact id.
		if (parent.sync) parent.owner.teamCacheByTeam.put(parent.contact, member);

		// done
		parent.callback.succeed();
	}
	
	@Override
	public void onFail(Exception e) {
		parent.callback.fail(e);
	}

	@Override
	public void onSucceed(Object result) {
		handleCreated((UserId)result);
	}
}

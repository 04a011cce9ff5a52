/*
 * First stage of resolving memberships to team records. It gathers the distinct team ids from a
 * membership list, fetches them through the owner, and lets IdMappingCallback map them back onto
 * the list.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.TeamMember;

class IdSetCallback extends Callback {
	final Callback callback;
	final UserManager owner;

	IdSetCallback(UserManager owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@SuppressWarnings("unchecked")
	public void collectIds(KeyedList list) {
		// collect clan (unique) ids
		KeyList ids = new KeyList(list.size());
		for (long k=0; k < list.size(); k++) {
			TeamMember member = (TeamMember)list.get(k);
			// Null entries are skipped and duplicates are dropped by a linear contains check, so
			// each team is requested once.
			if (member != null && !ids.contains(member.getTeam())) {
				ids.add(member.getTeam());
			}
		}
		
		// query for the clan records
		owner.getMembers(new IdMappingCallback(this, list), ids);
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
		collectIds((KeyedList)result);
	}
}

/*
 * Completes a membership lookup for ids that had no cache entry. Each uncached id is matched
 * against the fetched memberships, the match is written into the entries list at the same index
 * and cached, and then the entries are returned.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;

class MembershipUpdateCallback extends Callback {
	final KeyList ids;
	final KeyedList entries;
	final Callback callback;
	final UserManager owner;

	MembershipUpdateCallback(UserManager owner, KeyList ids, KeyedList entries, Callback callback) {
		this.owner = owner;
		this.ids = ids;
		this.entries = entries;
		this.callback = callback;
	}

	@SuppressWarnings("unchecked")
	public void updateMemberships(KeyedList members) {
		// fill in the memberships not yet cached
		for (int k=0; k < ids.size(); k++) {
			UserId id = (UserId)ids.get(k);
			// ids and entries are index-aligned, so entries already filled from the cache keep
			// their values.
			if (!owner.teamCacheByTeam.containsKey(id)) {
				// NOT known locally in cache, handle membership response...
				TeamMember member = null;
				for (int j=0; j < members.size(); j++) {
					TeamMember find = (TeamMember)members.get(j);
					// Matching is by the member's user id, using a linear scan. An id with no
					// match becomes null in both entries and cache, so containsKey then counts it
					// as present.
					if (find != null && find.getUser().equals(id)) {
						member = find;
						break;
					}
				}
				
				// add to result
				entries.set(member, k);
				
				// add to cache
				owner.teamCacheByTeam.put(id, member);
			}
		}
		
		// return result
		callback.succeed(entries);
	}
	
	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
		updateMemberships((KeyedList)result);
	}
}

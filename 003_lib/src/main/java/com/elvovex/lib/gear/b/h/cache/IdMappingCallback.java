/*
 * Second stage after IdSetCallback. Given the records fetched for the unique team ids, it builds
 * one result per original membership entry, in the same order, and hands the list to the parent's
 * callback.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.TeamMember;

class IdMappingCallback extends Callback {
	final KeyedList entries;
	final IdSetCallback parent;

	IdMappingCallback(IdSetCallback parent, KeyedList entries) {
		this.parent = parent;
		this.entries = entries;
	}

	@SuppressWarnings("unchecked")
	public void mapResults(KeyedList map) {
		// build list with clans added
		KeyedList results = new KeyedList(entries.size());
		for (long k=0; k < entries.size(); k++) {
			TeamMember member = (TeamMember)entries.get(k);
			if (member != null) {
				// Entries that share a team get the same record, so entries [m1 of team T, null,
				// m2 of team T] yield [record T, null, record T].
				results.add((Account)map.find(member.getTeam()));
			} else {
				results.add((Account)null);
			}
		}

		// wrap up
		parent.callback.succeed(results);
	}
	
	@Override
	public void fail(Exception e) {
		parent.callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
		mapResults((KeyedList)result);
	}
}

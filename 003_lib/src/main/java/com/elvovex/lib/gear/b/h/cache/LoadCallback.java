/*
 * Merges the results of one cache load into DataCache and then releases its waiting callers. On
 * success it may first clear the cache, then merges fetched members by user and puts fetched
 * entries by second user. It then recomputes latestTime and records the load times. On failure it
 * only records the failure. In both cases the pending list is taken and nulled under the lock
 * before any caller is notified.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserPairInfo;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.locale.clock.CalendarTime;

class LoadCallback extends ThreadSafeVoidCallback {

	final DataCache owner;
	/**
	 * True for a full refresh: the cache is emptied before merging and lastFullLoad is updated.
	 */
	final boolean fresh;
	final SettableHolder fetchedMembers;
	final SettableHolder fetchedEntries;

	LoadCallback(DataCache owner, boolean fresh, SettableHolder fetchedMembers, SettableHolder fetchedEntries) {
		super();

		this.owner = owner;
		this.fresh = fresh;
		this.fetchedMembers = fetchedMembers;
		this.fetchedEntries = fetchedEntries;
	}

	@Override
	public void onSucceed() {
		// clear cache on full refresh
		if (fresh) {
			owner.members.clear();
			owner.entries.clear();
		}

		// add members
		for (int i = 0; i < ((KeyedList)fetchedMembers.value).size(); i++) {
			TeamMember member = (TeamMember)((KeyedList)fetchedMembers.value).get(i);
			UserId peer = member.getUser();

			// replace previous item or add new member
			boolean contains = false;
			// A linear scan by user keeps at most one member per user; a match is replaced in
			// place, keeping its position.
			for (int k = 0; k < owner.members.size(); k++) {
				if (peer.equals(((TeamMember)owner.members.get(k)).getUser())) {
					owner.members.set(k, member);
					contains = true;
					break;
				}
			}
			if (!contains) {
				owner.members.add(member);
			}

			// remove from entries
			owner.entries.remove(member.getUser());
		}

		// add entries
		boolean presorted = true;
		for (int i = 0; i < ((KeyedList)fetchedEntries.value).size(); i++) {
			UserPairInfo entry = (UserPairInfo)((KeyedList)fetchedEntries.value).get(i);
			// Keyed by second user, so a fetched entry for an already present user replaces the
			// old one.
			owner.entries.put(entry.getSecondUser(), entry);
		}

		// determine greatest modified time
		for (int i = 0; i < owner.members.size(); i++) {
			TeamMember member = (TeamMember)owner.members.get(i);
			if ((owner.latestTime == null) || (owner.latestTime.isBefore(member.getExtras()))) {
				owner.latestTime = member.getExtras();
				presorted = false;
			}
		}
		for (int i = 0; i < owner.entries.size(); i++) {
			UserPairInfo entry = (UserPairInfo)owner.entries.valueAt(i);
			if ((owner.latestTime == null) || (owner.latestTime.isBefore(entry.getSecond()))) {
				owner.latestTime = entry.getSecond();
				presorted = false;
			}
		}

		// step back 1min from the latest modified time
		if (!presorted && (owner.latestTime != null)) {
			// Applied only when the scan raised latestTime. Example: a newest item at 10:00:00
			// gives 09:59:00; a later load returning that same item raises it to 10:00:00 and
			// steps back to 09:59:00 again.
			owner.latestTime = new CalendarTime(owner.latestTime.getMillis() - 60000L);
		}

		// release lock and send all callbacks
		ObjectList tempCallbacks;
		synchronized (owner.lock) {
			tempCallbacks = owner.pendingCallbacks;
			// Nulled before notifying, so a callback that calls loadWithCallback starts a new load
			// instead of joining this finished one.
			owner.pendingCallbacks = null;
			owner.lastLoadTime = CalendarTime.nowMillis();
			owner.loadFailed = false;
			if (fresh) {
				owner.lastFullLoad = owner.lastLoadTime;
			}
		}

		if (tempCallbacks != null) {
			for (int i = 0; i < tempCallbacks.size(); i++) {
				((VoidCallback)tempCallbacks.get(i)).succeed();
			}
		}
	}

	@Override
	public void onFail(Exception e) {
		// release lock and send all callbacks
		ObjectList tempCallbacks;
		synchronized (owner.lock) {
			tempCallbacks = owner.pendingCallbacks;
			owner.pendingCallbacks = null;
			owner.lastLoadTime = CalendarTime.nowMillis();
			// Makes refreshIfStale wait an extra minute; cached members and entries stay as they
			// were.
			owner.loadFailed = true;
		}

		if (tempCallbacks != null) {
			for (int i = 0; i < tempCallbacks.size(); i++) {
				((VoidCallback)tempCallbacks.get(i)).fail(e);
			}
		}
	}

}

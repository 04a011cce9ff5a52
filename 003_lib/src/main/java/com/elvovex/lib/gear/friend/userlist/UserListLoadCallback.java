/*
 * Finishes the batched load that UserListLoader starts the first time a selected user's friend
 * list is seen. It stores each returned account/permissions pair and team label in the page's
 * maps, clears every requested user's loading mark and marks the selected user as loaded. On
 * failure it only logs and clears the marks, so the per-user fallback in UserListLoader.update
 * fetches each friend on later ticks.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;

class UserListLoadCallback extends ThreadSafeVoidCallback {

	private final UserListLoader loader;
	private final SettableHolder entries;
	private final SettableHolder labels;
	private final UserId user;
	private final UserId[] users;
	
	UserListLoadCallback(UserListLoader loader, SettableHolder entrylist, SettableHolder labellist, UserId user, UserId[] users) {
		this.loader = loader;
		this.entries = entrylist;
		this.labels = labellist;
		this.user = user;
		this.users = users;
	}

	@Override
	public void onSucceed() {
		// entries.value holds an array of Pairs whose first element is the Account and whose
		// second is its permissions.
		for (int i = 0; i < ((Pair[])entries.value).length; i++) {
			// Entries are keyed by the record's own key, not by the requested array; unreturned
			// users are unmarked below.
			loader.page.userEntries.put(((Account)((Pair[])entries.value)[i].getFirst()).getUser(), ((Pair[])entries.value)[i]);
			loader.page.loadingUsers.remove(((Account)((Pair[])entries.value)[i].getFirst()).getUser());
		}
		// Unmarking every requested user lets the per-user fallback fetch any that were not returned.
		for (int i = 0; i < users.length; i++) {
			loader.page.loadingUsers.remove(users[i]);
		}
		for (int i = 0; i < ((KeyedList)labels.value).size(); i++) {
			TeamMember entry = (TeamMember)(((KeyedList)labels.value).get(i));

			if (entry != null) {
				loader.page.userLabels.put(entry.getUser(), entry.getTeam());
			}
		}
		// Turns the false flag set by UserListLoader into true; either value blocks a second batch
		// for this user, because the loader checks only containsKey.
		loader.page.loadStates.put(user, true);
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading user-list data.");
		for (int i = 0; i < users.length; i++) {
			loader.page.loadingUsers.remove(users[i]);
		}
	}

}

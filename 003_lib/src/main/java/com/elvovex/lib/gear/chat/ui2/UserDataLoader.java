/*
 * Completion callback for the batched user-data load started by UserListAdapter. On success it
 * copies each user's state pair and account entry from the two holders into the list view's maps,
 * matching them by position in the key list. On either outcome it removes every requested id from
 * the in-flight set, so later adapter updates can request it again.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

class UserDataLoader extends ThreadSafeVoidCallback {

	final KeyList userList;
	final SettableHolder states;
	final SettableHolder avatars;
	final UserListAdapter owner;

	UserDataLoader(UserListAdapter adapter,
			KeyList userList, SettableHolder states,
			SettableHolder avatars) {
		owner = adapter;
		this.userList = userList;
		this.states = states;
		this.avatars = avatars;
	}

	@Override
	public void onSucceed() {
		for (int i = 0; i < userList.size(); i++) {
			// we update each
			UserId userId = (UserId)userList.get(i);
			// Assumes states.value is a Pair array and avatars.value a KeyedList, both in the same
			// order as userList; index 2 of each belongs to the third id.
			owner.owner.userEntries.put(userId, ((Pair[])states.value)[i]);
			owner.owner.loadedIds.remove(userId);
			owner.owner.userAvatars.put(userId, (Account)((KeyedList)avatars.value).get(i));
		}
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading user data.");

		// No entries are stored on failure, so the next adapter update sees these ids as not
		// loaded and not in flight and requests them once more.
		for (int i = 0; i < userList.size(); i++) {
			// we update each
			UserId userId = (UserId)userList.get(i);
			owner.owner.loadedIds.remove(userId);
		}
	}

}

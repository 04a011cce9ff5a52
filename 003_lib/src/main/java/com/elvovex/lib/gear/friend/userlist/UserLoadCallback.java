/*
 * Finishes the single-user fallback fetch from UserListLoader. On success it stores the account
 * pair and any team label and clears the loading mark. On failure it logs and clears the mark, so
 * a later update starts the fetch again.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;

class UserLoadCallback extends ThreadSafeVoidCallback {

	private final UserListLoader loader;
	private final UserId user;
	private final SettableHolder entry;
	private final SettableHolder labels;
	
	UserLoadCallback(UserListLoader loader, UserId user, SettableHolder entry, SettableHolder labels) {
		this.loader = loader;
		this.user = user;
		this.entry = entry;
		this.labels = labels;
	}

	@Override
	public void onSucceed() {
		// Stored under the requested user id, while the batch callback keys each pair by the
		// returned account's own id.
		loader.page.userEntries.put(user, (Pair)entry.value);
		loader.page.loadingUsers.remove(user);
		
		if (labels.value != null) {
			loader.page.userLabels.put(((TeamMember)labels.value).getUser(), ((TeamMember)labels.value).getTeam());
		}
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading user data.");
		loader.page.loadingUsers.remove(user);
	}

}

/*
 * Final step of a login. It reads the account, profile link, settings and team list that earlier
 * steps stored in holders, installs them on the owner and its caches, then either succeeds or
 * undoes the login. Progress updates pass straight to the caller. On failure, or when the
 * permission check below rejects the session, the owner is logged out before the callback fails.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.account.AccountContact;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.permission.Permissions;

class LoginCompletionCallback extends ThreadSafeVoidCallback {
	final UserManager owner;
	final VoidCallback callback;
	final SettableHolder result;
	final SettableHolder profileResult;
	final SettableHolder settingHolder;
	final SettableHolder teamsHolder;
	final boolean firstSave;

	LoginCompletionCallback(UserManager owner, VoidCallback callback, SettableHolder result, SettableHolder profileResult, SettableHolder settingHolder, SettableHolder teamsHolder, boolean firstSave) {
		this.owner = owner;
		this.callback = callback;
		this.result = result;
		this.profileResult = profileResult;
		this.settingHolder = settingHolder;
		this.teamsHolder = teamsHolder;
		this.firstSave = firstSave;
	}

	@Override
	public void onUpdate(float progress) {
		callback.update(progress);
	}

	@Override
	public void onSucceed() {
		// check account state
		if (((Account)result.value).getStatus() != AccountMode.ENABLED_ROOT && !BootController.systemInfo.isLocal()) {
			owner.restricted = true;
		}
		
		// save user in memory
		owner.logon = ((Account)result.value);
		owner.registry = ((Link)profileResult.value);
		owner.preferences = (AccountContact)settingHolder.value;
		owner.teams = (KeyedList)teamsHolder.value;
		
		// update the caches with the newly loaded data
		if (owner.userCache != null) owner.userCache.put(((Account)result.value).getUser(), (Account)result.value);
		// The team cache is keyed by the account's user id and filled from owner.getClan(), which
		// runs after teams was assigned above.
		if (owner.teamCacheByTeam != null) owner.teamCacheByTeam.put(((Account)result.value).getUser(), owner.getClan());
		
		// mark the data as just refreshed (as a quick login does)
		owner.setRefreshed(firstSave);
		
		// moderators are required to use secure network I/O
		if (Permissions.isAllowed(owner)) {
			// With no game present the check passes. Only a game whose callback is not saving
			// triggers the logout and failure.
			if (GameClient.getGame() != null && !GameClient.getGame().getCallback().isSaving()) {
				owner.logout();
				callback.fail(new FullException("ModeratorsAreRequiredSecureNetworkIOETC[i18n]: Moderators are required to turn on \"Network I/O: Secure\" in the settings to login."));
				return;
			}
		}
		
		// done
		callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		// reset
		owner.logout();
		
		// notify
		callback.fail(FullException.wrap(e, "ErrorLoggingInXETC[i18n]: Error logging in: \"{0}\".", e));
	}
}

/*
 * Final stage of loading a session after login: once the four loads held in the Holder fields
 * finish, it installs their values into the Session, applies the secure flag and turns away
 * moderators whose client has secure network I/O off. Progress passes through unchanged, and each
 * error path resets the session before reporting, so a failed login leaves no half-filled state.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.boot.base.platform.AppContext;
import com.elvovex.lib.gear.app.state.GearState;
import com.elvovex.lib.gear.core.access.check.ModeratorCheck;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.account.AccountSettings;
import com.elvovex.lib.gear.account.Profile;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.util.lang.Holder;

class LoginCompletion extends MainThreadVoidCallback {
	Session owner;
	VoidCallback callback;
	Holder sessionRef;
	Holder clanRef;
	Holder memberRef;
	Holder settingsRef;
	boolean secure;
	
	@Override
	public void doProgress(float percentage) {
		callback.onProgress(percentage);
	}

	@Override
	public void doError(Exception e) {
		// abort!
		owner.reset();
		callback.onError(CheckedException.of(e, "ErrorLoggingInXETC[i18n]: Error logging in: \"{0}\".", e));
	}

	@Override
	public void doDone() {
		// copy the loaded data into the session
		if (((Account)sessionRef.value).getStatus() != AccountMode.ENABLED_ROOT && !AppContext.isLocal()) {
			owner.reloadRequired = true;
		}
		owner.currentUser = (Account)sessionRef.value;
		// Holder names do not match their targets: clanRef supplies the profile, memberRef the
		// settings and settingsRef the members table, so callers must fill them in that mapping.
		owner.profile = (Profile)clanRef.value;
		owner.settings = (AccountSettings)memberRef.value;
		owner.members = (EntryTable)settingsRef.value;
		if (owner.accounts != null) {
			owner.accounts.put(((Account)sessionRef.value).getUser(), sessionRef.value);
		}
		if (owner.memberCache != null) {
			// Runs after the session fields above are set, so getSelfMember is called on the newly
			// loaded state.
			owner.memberCache.put(((Account)sessionRef.value).getUser(), owner.getSelfMember());
		}
		
		// copy secure state
		Session.applySecure(owner, secure);
		
		// make sure client has secure state
		if (ModeratorCheck.isModerator(owner) && (GearState.getInstance() != null) && !GearState.getInstance().getSettings().isSecureIo()) {
			// moderator without secure network I/O: reset session and abort
			owner.reset();
			callback.onError(new CheckedException("ModeratorsAreRequiredSecureNetworkIOETC[i18n]: Moderators are required to turn on \"Network I/O: Secure\" in the settings to login."));
		} else {
			// Also reached when no GearState instance exists, since the secure I/O check needs its
			// settings.
			callback.onDone();
		}
	}
	
	LoginCompletion(Session owner, VoidCallback callback, Holder sessionRef, Holder clanRef, Holder memberRef, Holder settingsRef, boolean secure) {
		this.owner = owner;
		this.callback = callback;
		this.sessionRef = sessionRef;
		this.clanRef = clanRef;
		this.memberRef = memberRef;
		this.settingsRef = settingsRef;
		this.secure = secure;
	}
	
}

/*
 * An abstract model for the profile editor. It takes a change callback and a session with the
 * profile id, is loaded with an account and its profile info, and returns both as edited in the
 * controls.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Context;
import com.elvovex.lib.core.ui.mvc.ViewFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.daemon.DaemonSession;

public abstract class ProfileEditorController extends UserModelBase {

	/**
	 * Its provider builds a new ProfileEditorImpl for each view cache.
	 */
	public static final ViewFactory FACTORY = new ProfileEditorControllerFactory();

	protected ProfileEditorController(Context context) {
		super(context);
	}

	public abstract void setListener(Callback callback);

	public abstract void setSession(DaemonSession session, ObjectId profile);
	
	public abstract void setProfile(Account profile, AccountProfile info);

	public abstract Account getProfile();

	public abstract AccountProfile getProfileInfo();
	
}

/*
 * Abstract view contract for showing one profile. FACTORY leads, through ProfileControllerFactory
 * and its provider, to a ProfilePanel. Callers register a close listener, load a profile either
 * from a session and user id or from account and link data, and read the current account and link
 * back.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

public abstract class ProfileControllerView extends UserListViewModelBase {

	public static final ViewKey FACTORY = new ProfileControllerFactory();

	protected ProfileControllerView(ViewCache context) {
		super(context);
	}

	public abstract void setCloseListener(ProfileRefreshListener listener);

	public abstract void loadProfile(Session session, UserId profileSelf);
	
	public abstract void setProfileData(Account profile, Link settings);
	
	public abstract Account getProfile();

	public abstract Link getProfileSettings();
}

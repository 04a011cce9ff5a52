package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;

/**
 * Abstract host for the full profile view; get instances through FACTORY so the cache builds
 * ProfileDetailView.
 */
public abstract class ProfileViewBase2 extends ViewHost {
	
	/**
	 * Shared key; ProfileViewProviderBase returns this instance, and ProfileDisplay's default
	 * constructor looks it up.
	 */
	public static final ViewKey FACTORY = new ProfileViewFactory2();
	
	protected ProfileViewBase2(ViewCache cache) {
		super(cache);
	}

	/** Set the session. */
	public abstract void setSession(UserManager session);
	
	/**
	 * Sets the profile to display.
	 * 
	 * The info parameter is optional and can be set to null (not available).
	 */
	public abstract void setProfile(Account profile, Link info, Permissions settings);

}

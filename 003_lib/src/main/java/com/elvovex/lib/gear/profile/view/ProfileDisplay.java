/*
 * Holds a profile, its extras and its permission settings, and forwards each change to the
 * ProfileViewBase2 it delegates to. The no-argument constructor resolves that view through
 * ProfileViewBase2.FACTORY on DelegatingView.DEFAULT. Every constructor ends in setProfile, so the
 * view receives nulls right away when no data is given.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;

/**
 * The profile display presentation.
 */
public class ProfileDisplay extends DelegatingView {

	private Account profile;
	private Link extras;
	private Permissions settings;
	
	/** Default constructor. */
	public ProfileDisplay() {
		this((ProfileViewBase2)DelegatingView.DEFAULT.resolve(ProfileViewBase2.FACTORY), null, null, null);
	}
	
	public ProfileDisplay(ProfileViewBase2 view) {
		this(view, null, null, null);
	}

	public ProfileDisplay(ProfileViewBase2 view, Account profile, Link extras, Permissions settings) {
		super(view);
		setProfile(profile, extras, settings);
	}
	
	public ProfileViewBase2 getPresenter() {
		// Calls super.getContext directly because getContext is overridden to call this method,
		// and calling the override here would recurse without end.
		return (ProfileViewBase2)super.getContext();
	}
	
	/** Gets the profile. */
	public Account getProfile() {
		return profile;
	}

	/** Gets the user's extras. */
	public Link getExtras() {
		return extras;
	}

	/** Gets the user's permission settings. */
	public Permissions getSettings() {
		return settings;
	}
	
	/** Set the session. */
	public void setSession(UserManager session) {
		getPresenter().setSession(session);
	}
	
	/**
	 * Sets the profile to display.
	 */
	public void setProfile(Account profile, Link extras, Permissions settings) {
		// The fields are stored before forwarding, so the getters report what the view last
		// received.
		this.profile = profile;
		this.extras = extras;
		this.settings = settings;
		getPresenter().setProfile(profile, extras, settings);
	}
	
	@Override
	public ViewHost getContext() {
		return getPresenter();
	}
	
}

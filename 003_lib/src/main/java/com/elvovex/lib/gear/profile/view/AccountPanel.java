/*
 * Holds a profile view, resolved from the default delegating view unless one is passed in, and
 * returns it as model, list view and host context; update forwards the session and user id to its
 * loadProfile.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public class AccountPanel extends UserListViewBase {
	
	/**
	 * When true, VerifyButton disables itself on every update.
	 */
	static boolean disabled = false;

	public AccountPanel() {
		this((ProfileViewBase)DelegatingView.DEFAULT.resolve(ProfileViewBase.FACTORY));
	}

	public AccountPanel(ProfileViewBase view) {
		super(view);
	}

	public ProfileViewBase getModel() {
		return (ProfileViewBase)super.getView();
	}

	public void update(Session client, UserId account) {
		getModel().loadProfile(client, account);
	}

	@Override
	public UserListViewModelBase getView() {
		return getModel();
	}

	@Override
	public ViewHost getContext() {
		return getModel();
	}

}

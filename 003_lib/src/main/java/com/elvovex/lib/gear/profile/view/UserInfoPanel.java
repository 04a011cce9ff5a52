/*
 * Public front for a ProfilePresenter: it keeps the last profile, link, permissions and user id
 * and forwards each change to the presenter, which does the drawing. The presenter's action is
 * wired in the constructor to a UserInfoRefreshListener, so a press reports getUser to the
 * optional ProfileListener. getUser reads the account record first and the link second.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;

public class UserInfoPanel extends DelegatingView {

	private Account record;
	private Link link;
	private Permissions permissions;
	private UserId userId;

	ProfileListener listener;
	
	public UserInfoPanel() {
		// The cast fails if the default registry resolves that key to something other than a
		// ProfilePresenter.
		this((ProfilePresenter) DelegatingView.DEFAULT.resolve(ProfilePresenter.FACTORY));
	}
	
	public UserInfoPanel(ProfilePresenter presenter) {
		this(presenter, false);
	}
	
	public UserInfoPanel(ProfilePresenter presenter, boolean member) {
		super(presenter);
		presenter.setAction(new UserInfoRefreshListener(this));
		// The member flag becomes the presenter's enabled state; the one-argument constructor
		// passes false.
		setEnabled(member);
	}
	
	public ProfilePresenter getPresenter() {
		return (ProfilePresenter) super.getContext();
	}
	
	public UserInfoPanel setListener(ProfileListener listener) {
		this.listener = listener;
		return this;
	}
	
	public UserId getUser() {
		// The record's user wins, then the link's; the id from setUser is never consulted, so with
		// neither set this returns null.
		if (this.record != null) {
			return this.record.getUser();
			
		} else if (this.link != null) {
			return link.getUser();
			
		} else {
			return null;
		}
	}

	public void setProfile(Account profile) {
		setProfile(profile, null, null);
	}
	
	public void setProfile(Account profile, Permissions permissions) {
		setProfile(profile, null, permissions);
	}

	public void setProfile(Account profile, Link link, Permissions permissions) {
		this.record = profile;
		this.link = link;
		this.permissions = permissions;
		// Each call replaces all three values, so the shorter overloads clear the link and, for
		// the one-argument form, the permissions too.
		getPresenter().setProfile(this.record, this.link, permissions);
	}
	
	public void setUser(UserId user) {
		this.userId =  user;
		getPresenter().setData(this.userId);
	}

	public void clear() {
		// The cast picks the one-argument overload; with a null record and link UserInfoViewImpl
		// hides the view.
		setProfile((Account) null);
	}

	public void setSession(UserManager client) {
		getPresenter().setSession(client);
	}

	public void setEnabled(boolean user) {
		getPresenter().setEnabled(user);
	}
	
	
}

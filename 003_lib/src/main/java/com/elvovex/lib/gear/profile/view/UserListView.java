/*
 * Public view over a user list presenter. It forwards session and owner changes to the presenter
 * and turns the presenter's selections into onRemove calls on the caller's removal listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class UserListView extends DelegatingView {

	UserRemovalListener listener;
	
	public UserListView() {
		this((UserListPresenterBase)DEFAULT.resolve(UserListPresenterBase.descriptor));
	}
	
	public UserListView(UserListPresenterBase context) {
		super(context);
		// Wired once here. Later setListener calls only change the field this forwarder reads.
		context.setListener(new UserListViewListener(this));
	}

	public UserListPresenterBase getPresenter() {
		return (UserListPresenterBase)super.getContext();
	}
	
	/**
	 * Returns this for chaining. With a null listener, selections are dropped.
	 */
	public UserListView setListener(UserRemovalListener listener) {
		this.listener = listener;
		return this;
	}

	public void setGroup(Session group) {
		getPresenter().setGroup(group);
	}

	public void setUser(UserId user) {
		getPresenter().setUser(user);
	}
	
	@Override
	public ViewHost getContext() {
		return getPresenter();
	}
	
}

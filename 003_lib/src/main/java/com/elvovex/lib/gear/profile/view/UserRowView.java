/*
 * Public row view over a UserPresenter. Each setter forwards to the presenter, and the presenter's
 * decisions come back through a UserRowViewListener to the listener set here.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserPairInfo;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class UserRowView extends DelegatingView {
	
	UserDecisionListener listener;
	
	public UserRowView() {
		this((UserPresenter)DEFAULT.resolve(UserPresenter.descriptor));
	}
	
	public UserRowView(UserPresenter context) {
		super(context);
		// Wired once, so changing the row's listener later needs no presenter call.
		context.setListener(new UserRowViewListener(this));
	}
	
	public UserPresenter getPresenter() {
		return (UserPresenter)super.getContext();
	}

	public UserRowView setListener(UserDecisionListener listener) {
		this.listener = listener;
		return this;
	}

	public void setUser(UserPairInfo pair, boolean visible) {
		getPresenter().setUser(pair, visible);
	}

	/**
	 * Only unbinds the pair. Call clearInfo afterwards to drop the account data, as the list does
	 * when pooling rows.
	 */
	public void clear() {
		getPresenter().clearUser();
	}

	public void setInfo(Account info, Permissions kind) {
		getPresenter().setInfo(info, kind);
	}

	public void clearInfo() {
		getPresenter().clearInfo();
	}

	public void setGroup(UserManager group) {
		getPresenter().setGroup(group);
	}
	
	@Override
	public ViewHost getContext() {
		return getPresenter();
	}
	
}

/*
 * Abstract delegating view whose context is a UserListViewModelBase. getContext and getView return
 * the same object, cast to the model type.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class UserListViewBase extends DelegatingView {

	protected UserListViewBase(UserListViewModelBase model) {
		super(model);
	}

	public UserListViewModelBase getView() {
		return (UserListViewModelBase)super.getContext();
	}
	
	@Override
	public ViewHost getContext() {
		return getView();
	}
	
}

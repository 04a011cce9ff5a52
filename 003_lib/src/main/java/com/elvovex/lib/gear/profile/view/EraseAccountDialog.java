/*
 * Wraps an erase-account view as a dialog and turns the view's completion callback into an
 * EraseConfirmListener call. The view is resolved by factory key unless one is passed in. setUser
 * hands the session to the view's resolve, and getView and getContext both return that same view.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

public class EraseAccountDialog extends UserListViewBase {
	
	EraseConfirmListener listener;
	
	public EraseAccountDialog() {
		this((EraseAccountBase) DelegatingView.DEFAULT.resolve(EraseAccountBase.FACTORY));
	}

	public EraseAccountDialog(EraseAccountBase base) {
		super(base);
		base.setListener(new EraseAccountDialogListener(this));
	}

	public EraseAccountBase getView4() {
		return (EraseAccountBase) super.getView();
	}
	
	public EraseAccountDialog setListener(EraseConfirmListener listener) {
		this.listener = listener;
		return this;
	}
	
	public void setUser(Session user) {
		getView4().resolve(user);
	}
	
	@Override
	public UserListViewModelBase getView() {
		return getView4();
	}

	@Override
	public ViewHost getContext() {
		return getView4();
	}
	
}

package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.account.admin.PermissionsViewBase;

/**
 * Component showing the role permissions view it is given.
 */
public class PermissionsView extends DelegatingView {

	/**
	 * The concrete view comes from whatever provider is registered for the permissions factory.
	 */
	public PermissionsView() {
		this((PermissionsViewBase) DelegatingView.DEFAULT.resolve(PermissionsViewBase.FACTORY));
	}

	public PermissionsView(PermissionsViewBase page) {
		super(page);
	}

	public PermissionsViewBase getView() {
		// The cast only succeeds for views created from PermissionsViewBase.FACTORY.
		return (PermissionsViewBase) super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}

}

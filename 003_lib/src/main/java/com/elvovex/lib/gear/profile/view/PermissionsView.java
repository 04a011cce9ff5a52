package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.account.admin.PermissionsViewBase;

/**
 * Component showing the role permissions view it is given.
 */
public class PermissionsView extends DelegatingView {

	public PermissionsView(PermissionsViewBase page) {
		super(page);
	}

}

package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;

/**
 * Component showing the role permissions view it is given.
 */
public class PermissionsView extends DelegatingView {

	public PermissionsView(PermissionsPageBase page) {
		super(page);
	}

}

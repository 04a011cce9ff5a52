/*
 * A multi-line edit that reports itself as single-line through isMultiLine; UserAdminPanel builds
 * its admin comment field from it, passing itself as owner.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;

class HiddenInputField extends MultiLineEdit {

	final UserAdminPanel owner;
	
	HiddenInputField(UserAdminPanel owner, MultiLineModel style, int scroll) {
		super(style, scroll);
		this.owner = owner;
	}

	@Override public boolean isMultiLine() {
		return false;
	}
	
}

package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Holds the cost row of the post field (coin icon and the cost of the draft, which
 * LatestUsersField keeps up to date) inside the row under the field.
 * <p>
 * Written from its caller (WallPostPanel).
 */
class NewPostIndicator extends BoxMarginLayout {

	final WallPostPanel panel;
	final MultiLineEdit textField;

	NewPostIndicator(WallPostPanel panel, WeightedLinearLayout costRow, MultiLineEdit textField) {
		super(costRow, 0);
		this.panel = panel;
		this.textField = textField;
	}

}

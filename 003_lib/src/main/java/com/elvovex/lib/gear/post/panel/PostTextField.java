/*
 * Post input shown as a single line that also controls the submit row: a focusable field shows the
 * panel's submit row, and a non-focusable one hides and collapses it.
 */
package com.elvovex.lib.gear.post.panel;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.ui.styles.Visibility;

class PostTextField extends MultiLineEdit {
	
	final WallPostPanel panel;
	
	PostTextField(WallPostPanel panel, MultiLineModel view, int limit) {
		super(view, limit);
		this.panel = panel;
	}
	
	@Override
	public boolean isMultiLine() {
		// Reports the field as single-line to the base editor.
		return false;
	}
	
	@Override
	public void setFocusable(boolean focusable) {
		super.setFocusable(focusable);
		// show icon
		panel.submitButton.setVisibility(focusable ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}

}

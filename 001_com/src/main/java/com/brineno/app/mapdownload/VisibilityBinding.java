package com.brineno.app.mapdownload;

import com.elvovex.lib.base.gui.widget.control.element.CheckBox;
import com.elvovex.lib.base.gui.widget.control.element.CheckListener;
import com.elvovex.lib.base.gui.widget.pane.Pane;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Keeps a view's visibility in line with a checkbox; unchecked collapses the view.
 */
class VisibilityBinding extends CheckListener {

	final Pane view;
	final CheckBox model;
	
	final GameSetupPage controller;
	
	VisibilityBinding(GameSetupPage controller, Pane view, CheckBox model) {
		this.controller = controller;
		this.view = view;
		this.model = model;
	}
	
	@Override
	public void onCheckChanged() {
		view.setVisibility(model.isSelected() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}
	
}

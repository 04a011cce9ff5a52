package com.brineno.app.mapdownload;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.base.gui.widget.control.element.CheckListener;
import com.elvovex.lib.base.gui.widget.pane.Pane;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Keeps a view's visibility in line with a checkbox; unchecked collapses the view.
 */
class VisibilityBinding extends CheckListener {

	final Pane view;
	final Toggle model;
	
	final GameSetupPage controller;
	
	VisibilityBinding(GameSetupPage controller, Pane view, Toggle model) {
		this.controller = controller;
		this.view = view;
		this.model = model;
	}
	
	@Override
	public void onCheckChanged() {
		view.setVisibility(model.isChecked() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}
	
}

package com.brineno.app.mapdownload;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Keeps a view's visibility in line with a checkbox (on each completed press); unchecked
 * collapses the view.
 */
class VisibilityBinding extends ToggleAdapter {

	final Component view;
	final Toggle model;
	
	final GameSetupPage controller;
	
	VisibilityBinding(GameSetupPage controller, Component view, Toggle model) {
		this.controller = controller;
		this.view = view;
		this.model = model;
	}
	
	@Override
	public void onRelease() {
		view.setVisibility(model.isChecked() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}
	
}

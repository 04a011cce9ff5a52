package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.kit.ui.widget.control.label.ActionLabel;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Passes enabled-state changes on to one action label.
 */
class LabelStyleListener implements StyleListener {

	final ToolsMenu owner;
	final ActionLabel label;

	LabelStyleListener(ToolsMenu owner, ActionLabel label) {
		this.owner = owner;
		this.label = label;
	}
	
	@Override
	public void onStyleChange(Enablement style) {
		label.setState(style);
	}

}

/*
 * Returned by ToolsMenu.addAction so callers can restyle that action's button later; each style
 * change is passed straight to the wrapped handle.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;

class LabelStyleListener implements StyleListener {

	final ToolsMenu owner;
	final Handle label;

	LabelStyleListener(ToolsMenu owner, Handle label) {
		this.owner = owner;
		this.label = label;
	}
	
	@Override
	public void onStyleChange(Enablement style) {
		label.receiveEvent(style);
	}

}

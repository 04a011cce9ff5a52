/*
 * Menu action that opens help through the static Help.handler.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

class OpenHelpAction implements Action {

	// the parent that owns us
	final EditorWindow owner;
	
	OpenHelpAction(EditorWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// Expects Help.handler to be set; FlagEnabler tests the same field.
		Help.handler.open();
	}

}

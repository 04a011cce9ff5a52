/*
 * Sets the map editor's flag, then refreshes the scenario panel so its part list shows the change.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class SetFlagAction extends HandleAdapter {
	
	final ScenarioEditorPanel panel;

	SetFlagAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void start() {
		panel.game.setFlag(true);
		panel.refresh();
	}

}

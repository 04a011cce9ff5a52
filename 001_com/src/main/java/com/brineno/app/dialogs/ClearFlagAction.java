/*
 * Clears the map editor's flag, then refreshes the scenario panel so its part list shows the
 * change.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ClearFlagAction extends HandleAdapter {
	
	final ScenarioEditorPanel panel;

	ClearFlagAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void start() {
		panel.game.setFlag(false);
		panel.refresh();
	}

}

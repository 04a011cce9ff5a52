/*
 * Removes the editor's current scenario, then refreshes the panel to rebuild its part list and
 * selection.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DeletePartAction extends HandleAdapter {
	
	final ScenarioEditorPanel panel;

	DeletePartAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void start() {
		panel.game.removeScenario();
		panel.refresh();
	}

}

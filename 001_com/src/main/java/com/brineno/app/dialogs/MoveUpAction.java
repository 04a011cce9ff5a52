/*
 * Moves the selected scenario up one place and reselects the row above the old one, so the
 * selection follows it.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class MoveUpAction extends HandleAdapter {
	
	final ScenarioEditorPanel panel;

	MoveUpAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void start() {
		// Read before refresh, because refresh rebuilds the list.
		int index = panel.itemList.getSelectedIndex();
		panel.game.moveScenario(true);
		panel.refresh();
		panel.itemList.setItemSelected(index - 1, true);
	}

}

/*
 * Moves the selected scenario down one place and reselects the row below the old one, so the
 * selection follows it.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class MoveDownAction extends HandleAdapter {
	
	final ScenarioEditorPanel panel;

	MoveDownAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void start() {
		// Read before refresh, because refresh rebuilds the list.
		int index = panel.itemList.getSelectedIndex();
		panel.game.moveScenario(false);
		panel.refresh();
		panel.itemList.setItemSelected(index + 1, true);
	}

}

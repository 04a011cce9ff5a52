package com.brineno.app.dialogs;

import com.elvovex.lib.base.layout.widget.control.basic.Action;

/**
 * Removes the current scenario, then rebuilds the list so the stale row disappears.
 */
class DeletePartAction extends Action {
	
	final ScenarioEditorPanel panel;

	DeletePartAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void perform() {
		panel.game.removeScenario();
		panel.refresh();
	}

}

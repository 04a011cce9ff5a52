package com.brineno.app.dialogs;

import com.elvovex.lib.base.layout.widget.control.basic.Action;

/**
 * Calls setFlag(true) on the editor and refreshes the list.
 */
class SetFlagAction extends Action {
	
	final ScenarioEditorPanel panel;

	SetFlagAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void perform() {
		panel.game.setFlag(true);
		panel.refresh();
	}

}

package com.brineno.app.dialogs;

import com.elvovex.lib.base.layout.widget.control.basic.Action;

/**
 * Calls setFlag(false) on the editor and refreshes the list.
 */
class ClearFlagAction extends Action {
	
	final ScenarioEditorPanel panel;

	ClearFlagAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void perform() {
		panel.game.setFlag(false);
		panel.refresh();
	}

}

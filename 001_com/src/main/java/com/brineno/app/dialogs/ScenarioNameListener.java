package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.i18n.Abbreviator;

class ScenarioNameListener extends KeyActionAdapter {

	final ScenarioEditor editor;
	
	ScenarioNameListener(ScenarioEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onTrigger() {
		// Only writes back when a scenario with scenario data is set, and then notifies the owner.
		if (editor.scenario != null && editor.scenario.getScenario() != null) {
			editor.scenario.setScenarioName(Abbreviator.abbreviate(editor.nameField.getText2()));
			
			// notify of change
			editor.changeListener.execute();
		}
	}
}

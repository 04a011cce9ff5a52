/*
 * Copies the description field's abbreviated text into the scenario when the field triggers, then
 * runs the editor's change task. Nothing is written until a scenario that has scenario data is
 * set.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.i18n.Abbreviator;

class ScenarioDescriptionListener extends KeyActionAdapter {

	final ScenarioEditor editor;
	
	ScenarioDescriptionListener(ScenarioEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onTrigger() {
		if (editor.scenario != null && editor.scenario.getScenario() != null) {
			editor.scenario.setScenarioDescription(Abbreviator.abbreviate(editor.descriptionField.getText2()));
			
			// notify of change
			editor.changeListener.execute();
		}
	}
}

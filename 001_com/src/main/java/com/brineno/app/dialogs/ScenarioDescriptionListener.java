package com.brineno.app.dialogs;

import com.elvovex.lib.ui.text.codec.TextCodec;

class ScenarioDescriptionListener extends com.elvovex.lib.ui.layout.widget.control.basic.TextChangeListener {

	final ScenarioEditor editor;
	
	ScenarioDescriptionListener(ScenarioEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onTextChanged() {
		// Same guard as the name listener: no write or notification without scenario data.
		if (editor.scenario.getScenario() != null) {
			editor.scenario.setScenarioDescription(TextCodec.encode(editor.descriptionField.getText()));
			
			// notify of change
			editor.changeListener.execute();
		}
	}
}

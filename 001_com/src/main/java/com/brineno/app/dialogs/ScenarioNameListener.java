package com.brineno.app.dialogs;

import com.elvovex.lib.ui.text.codec.TextCodec;

class ScenarioNameListener extends com.elvovex.lib.ui.layout.widget.control.basic.TextChangeListener {

	final ScenarioEditor editor;
	
	ScenarioNameListener(ScenarioEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onTextChanged() {
		// Only writes back when scenario data exists, and then notifies the owner; this assumes a
		// scenario has been set.
		if (editor.scenario.getScenario() != null) {
			editor.scenario.setScenarioName(TextCodec.encode(editor.nameField.getText()));
			
			// notify of change
			editor.changeListener.execute();
		}
	}
}

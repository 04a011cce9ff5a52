package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.layout.widget.control.basic.ButtonAction;

class AddNationAction2 extends ButtonAction {

	final ScenarioEditor editor;
	
	AddNationAction2(ScenarioEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick() {
		// The callback rebuilds the nation list once the dialog confirms an addition.
		Components.getContext().showDialog( new AddPlayerDialog(new AddNationCallback(this), editor.scenario) );
	}
}

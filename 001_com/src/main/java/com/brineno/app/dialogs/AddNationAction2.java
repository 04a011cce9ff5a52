/*
 * Opens an AddPlayerDialog on the editor's scenario when started, passing an AddNationCallback so
 * a confirmed addition rebuilds the editor's nation list.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AddNationAction2 extends HandleAdapter {

	final ScenarioEditor editor;
	
	AddNationAction2(ScenarioEditor editor) {
		this.editor = editor;
	}

	@Override
	public void start() {
		UiFactory.getCurrent().draw( new AddPlayerDialog(new AddNationCallback(this), editor.scenario) );
	}
}

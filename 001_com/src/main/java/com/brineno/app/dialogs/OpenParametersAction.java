package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.widget.control.basic.ButtonAction;

/**
 * Opens the parameters dialog for the editor; the dialog reference is kept but not used here.
 */
class OpenParametersAction extends ButtonAction {

	OpenParametersAction(ScenarioSetupDialog dialog, MapEditor game) {
		super();
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void onPressed() {
		// show parameters dialog
		Components.getContext().show(new ParametersDialog(game));
	}

	final MapEditor game;
	final ScenarioSetupDialog dialog;

}

package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.widget.control.basic.ButtonAction;

/**
 * Opens the add team dialog, which refreshes this dialog when it is confirmed.
 */
class AddTeamAction extends ButtonAction {

	AddTeamAction(TeamsDialog dialog, MapEditor game) {
		super();
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void onPressed() {
		// show add team
		Components.getContext().show(new AddTeamDialog(new AddTeamRefreshCallback(this), game));
	}

	final MapEditor game;
	final TeamsDialog dialog;

}

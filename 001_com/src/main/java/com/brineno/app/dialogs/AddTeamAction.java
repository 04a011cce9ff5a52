/*
 * Opens the add-team dialog from the teams dialog, passing a refresh callback built on this action
 * so the teams list is rebuilt once a team is added.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AddTeamAction extends HandleAdapter {

	AddTeamAction(TeamsDialog dialog, MapEditor game) {
		super();
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void start() {
		// show add team
		UiFactory.getCurrent().draw(new AddTeamDialog(new AddTeamRefreshCallback(this), game));
	}

	final MapEditor game;
	final TeamsDialog dialog;

}

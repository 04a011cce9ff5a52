/*
 * Removes the team at the selected row, relying on TeamsDialog listing teams in getProvince2 index
 * order, then rebuilds the list, which also disables Remove again.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RemoveTeamAction extends HandleAdapter {

	RemoveTeamAction(TeamsDialog dialog, MapEditor game) {
		super();
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void start() {
		// remove team
		game.removeTeam(game.getActiveSchemaSet().getProvince2(dialog.teamList.getSelectedIndex()));
		
		// refresh
		dialog.refreshTeams();
	}

	final MapEditor game;
	final TeamsDialog dialog;

}

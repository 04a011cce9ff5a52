/*
 * Handles the Add button of the add-team dialog: it adds the chosen team to the game setup, then
 * reports completion and closes the dialog.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.game.board.nation.Team;
import com.elrefen.app.core.service.session.GameSetup;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.ComboBox;

import java.util.List;

class AddTeamAction extends AbstractImageButtonListener {

	final ComboBox listBox;
	final List teams;
	final GameSetup game;
	final DialogCallback callback;
	final AddTeamDialog dialog;
	
	AddTeamAction(AddTeamDialog dialog, ComboBox listBox, List teams, GameSetup game, DialogCallback callback) {
		this.dialog = dialog;
		this.listBox = listBox;
		this.teams = teams;
		this.game = game;
		this.callback = callback;
	}
	
	/**
	 * Index i of the combo box matches element i of teams because the dialog fills both together;
	 * a negative index adds nothing, yet finish and close still run.
	 */
	@Override
	public void onRelease() {
		// add?
		if (listBox.getSelectedIndex() >= 0) {
			// get team
			Team team = (Team)teams.get(listBox.getSelectedIndex());
			// add team to game
			game.addTeam(team);
		}
		// finish with action
		callback.finish();
		// close me
		dialog.close();
	}
	
}

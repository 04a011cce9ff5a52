/*
 * Adds the ProvinceType chosen in the add-team dialog to the editor, then notifies the listener
 * and closes the dialog.
 */
package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.collection.ObjectList;

class AddTeamApplyAction extends HandleAdapter {

	AddTeamApplyAction(AddTeamDialog dialog, Dropdown teamList, ObjectList playerIds, MapEditor game, TeamAddedListener listener) {
		super();
		this.dialog = dialog;
		this.teamList = teamList;
		this.playerIds = playerIds;
		this.game = game;
		this.listener = listener;
	}

	@Override
	public void start() {
		// get id selected
		if (teamList.getSelectedIndex() >= 0) {
			// The row index is valid in playerIds because AddTeamDialog filled both lists in step.
			// With no selection nothing is added, yet the listener still runs and the dialog
			// closes.
			final ProvinceType type = (ProvinceType)playerIds.get(teamList.getSelectedIndex());
			game.addType(type);		
		}
		
		// call callback
		listener.onTeamAdded();
		
		// close
		dialog.close();
	}

	final Dropdown teamList;
	final ObjectList playerIds;
	final MapEditor game;
	final TeamAddedListener listener;
	final AddTeamDialog dialog;

}

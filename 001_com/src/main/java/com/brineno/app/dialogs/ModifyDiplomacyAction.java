package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.widget.control.basic.ButtonAction;

/**
 * Opens the relation dialog for the selected player; it relies on the button being enabled only
 * when a row is selected.
 */
class ModifyDiplomacyAction extends ButtonAction {

	ModifyDiplomacyAction(DiplomacyDialog dialog, MapEditor game) {
		super();
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void onPressed() {
		// show configure relation
		Components.getContext().show(new ConfigureRelationDialog(new DiplomacyRefreshCallback(this), game, (Player)dialog.playerIds.get(dialog.playerList.getSelection())));		
	}

	final MapEditor game;
	final DiplomacyDialog dialog;

}

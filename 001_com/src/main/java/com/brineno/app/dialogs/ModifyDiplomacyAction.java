/*
 * Opens ConfigureRelationDialog for the player at the selected row, looked up in playerIds by the
 * same index. It passes a callback that rebuilds the diplomacy list once the relation is applied.
 */
package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ModifyDiplomacyAction extends HandleAdapter {

	ModifyDiplomacyAction(DiplomacyDialog dialog, MapEditor game) {
		super();
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void start() {
		// show configure relation
		UiFactory.getCurrent().draw(new ConfigureRelationDialog(new DiplomacyRefreshCallback(this), game, (Player)dialog.playerIds.get(dialog.playerList.getSelectedIndex())));		
	}

	final MapEditor game;
	final DiplomacyDialog dialog;

}

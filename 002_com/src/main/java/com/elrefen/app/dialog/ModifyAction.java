/*
 * Opens the relation dialog for the nation on the selected row of the diplomacy list, with a
 * RefreshCallback so that the list is rebuilt once a relation is applied.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.game.control.editor.GameSession;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.base.gui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class ModifyAction extends AbstractImageButtonListener {

	final GameSession game;
	final DiplomacyDialog diplomacy;
	
	ModifyAction(DiplomacyDialog diplomacy, GameSession game) {
		super();
		this.diplomacy = diplomacy;
		this.game = game;
	}
	
	@Override
	public void onRelease() {
		// open dialog...
		Gui.dialogs().show(new ConfigureRelationDialog(new RefreshCallback(this), game, (Nation) diplomacy.players.get(diplomacy.playerList.getSelectedIndex())));
	}
	
}

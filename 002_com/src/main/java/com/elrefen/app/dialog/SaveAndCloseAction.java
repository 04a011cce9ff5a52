/*
 * Hands the session's game combined through withTeams with the items now in the dialog's team list
 * to game.update, then refreshes the dialog without closing it.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.net.session.GameSession;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class SaveAndCloseAction extends AbstractImageButtonListener {
	
	final TeamsDialog dialog;
	final GameSession game;
	
	SaveAndCloseAction(TeamsDialog dialog, GameSession game) {
		this.dialog = dialog;
		this.game = game;
	}
	
	@Override
	public void onRelease() {
		// update game with the listed teams
		game.update(game.getGame().withTeams(dialog.teamList.getItems()));

		// refresh view
		dialog.refresh();
	}
	
}

/*
 * Handles a press of the start handle by asking for confirmation in an inquiry dialog with Start
 * and Cancel buttons. StartEarlyConfirmListener receives the result; Start is listed first, so it
 * has index 0.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Handles clicks on the start early button.
 */
class StartEarlyClickListener extends HandleAdapter {
	
	final GameJoinView2 view;
	final GameManager game;
	
	StartEarlyClickListener(GameJoinView2 view, GameManager game) {
		this.view = view;
		this.game = game;
	}
	
	@Override
	public void start() {
		// show dialog!
		Alerts.showDialog(MessageType.INQUIRY, Messages.translate("StartGame[i18n]: Start Game"), Messages.translate("StartGameEarlyETC[i18n]: Do you really want to start the game early?"), new StartEarlyConfirmListener(this), new CharSequence[] {Messages.translate("Start[i18n]: Start"), Messages.translate("Cancel[i18n]: Cancel")});
	}
	
}

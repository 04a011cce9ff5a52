/*
 * Confirm listener for joining a game. On confirm it opens a progress text and calls
 * GameManager.fetchWith with the game's account, the current user's account from the settings and
 * the password, reporting to JoinCallback. Cancel does nothing.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.UserId;

class JoinTask implements GameActionListener {

	final GameJoinView2 view;
	/**
	 * Holds the password passed to GameJoinView2.join, which is null when none was asked for.
	 */
	final String gameId;
	
	JoinTask(GameJoinView2 view, String gameId) {
		this.view = view;
		this.gameId = gameId;
	}
	
	@Override
	public void onConfirm() {
		// show progress
		TextBlock progressDialog = Alerts.createText(Messages.translate(Messages.translate("joining[i18n]: joining") + "..."));
		
		// then ask for join...
		UserId userId = view.gameInfo.getSettings().getAccount();  // current user ID
		String password = gameId;  // and the password
		JoinCallback onResult = new JoinCallback(this, progressDialog);
		view.gameInfo.fetchWith(onResult, view.gameInfo.getAccount(), userId, password);
	}

	@Override
	public void onCancel() {
		//NOP
	}
	
}

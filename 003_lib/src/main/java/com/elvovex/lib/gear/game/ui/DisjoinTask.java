/*
 * Confirm listener for leaving a game. On confirm it opens a progress text and sends the request
 * through GameManager.fetch with the game's account, reporting to DisjoinCallback. Cancel does
 * nothing.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

class DisjoinTask implements GameActionListener {
	
	final GameJoinView2 view;
	
	DisjoinTask(GameJoinView2 view) {
		this.view = view;
	}

	@Override
	public void onConfirm() {
		// show progress
		TextBlock progressDialog = Alerts.createText(Messages.translate(Messages.translate("disjoining[i18n]: disjoining") + "..."));
		
		// then ask for disjoin...
		DisjoinCallback callback = new DisjoinCallback(this, progressDialog);
		view.gameInfo.fetch(callback, view.gameInfo.getAccount());
	}

	@Override
	public void onCancel() {
		//NOP
	}
	
}

/*
 * Acts on the start-early confirmation. On result 0, the Start button, it disables join, disjoin
 * and the start-early panel, opens a progress text and asks the game to refresh with a
 * StartGameCallback. Other results and dismissal do nothing.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * For handling click on "start" button and starting the game.
 */
class StartEarlyConfirmListener implements AlertCallback {

	final StartEarlyClickListener startAction;
	
	StartEarlyConfirmListener(StartEarlyClickListener startAction) {
		this.startAction = startAction;
	}
	
	@Override
	public void onResult(int result) {
		if (result == 0) {
			startAction.view.joinButton.receiveEvent(Enablement.DISABLED);
			startAction.view.disjoinButton.receiveEvent(Enablement.DISABLED);
			startAction.view.actionPanel.receiveEvent(Enablement.DISABLED);
			
			TextBlock progressDialog = Alerts.createText(Messages.translate(Messages.translate("initializing[i18n]: initializing") + "..."));
			StartGameCallback callback = new StartGameCallback(this, progressDialog);
			// The request goes through GameManager.requestRefresh; StartGameCallback then checks
			// whether the game was started or deleted.
			startAction.game.requestRefresh(callback);
		}
	}

	@Override
	public void onDismiss() {
		// NOP
	}
	
}

/*
 * Handles the outcome of the start-early request, refreshing the progress dialog in both cases. On
 * success it checks the game again: it logs a start when isReady() is false, and when isReady() is
 * true it shows a failure dialog saying the game was deleted for lack of players. On failure it
 * shows the exception.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class StartGameCallback extends ThreadSafeVoidCallback {
	
	final StartEarlyConfirmListener parent;
	final TextBlock progressDialog;
	
	StartGameCallback(StartEarlyConfirmListener parent, TextBlock progressDialog) {
		this.parent = parent;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onSucceed() {
		progressDialog.refresh();
		if (!parent.startAction.game.isReady()) {
			Log.info("Successfully started.");
		} else {
			// game is deleted...
			Alerts.showDialog(MessageType.FAILURE, Messages.translate("ErrorEncountered[i18n]: Error Encountered"), Messages.translate("GameNotStartedButDeletedNotEnoughPlayersETC[i18n]: The game couldn't be started and has been deleted instead, because there were not enough players signed up for it."));
		}
	}

	@Override
	public void onFail(Exception e) {
		progressDialog.refresh();
		Alerts.showError(e);
	}

}

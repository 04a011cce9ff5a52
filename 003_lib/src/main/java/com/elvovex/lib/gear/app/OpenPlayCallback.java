package com.elvovex.lib.gear.app;

import com.elvovex.lib.core.math.version.compat.VersionGuard;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.GameManager;

class OpenPlayCallback extends ThreadSafeCallback {

	final LoginPlayListener playAdapter;
	final TextBlock progressDialog;

	OpenPlayCallback(LoginPlayListener playAdapter, TextBlock progressDialog) {
		this.playAdapter = playAdapter;
		this.progressDialog = progressDialog;
	}

	// openPlay() starts the play window
	public void openPlay(GameManager game) {
		// check for errors ... can happen if user deletes the game quickly!
		if ((game == null) || (game.getStats() == null)) {
			// remove progress dialog
			progressDialog.hide();
			Log.error("Error opening play (play-adapter or so was 'null'). Probably already removed.");
			Alerts.showMessage(Messages.translate("CannotFindTheGameDeletedETC[i18n]: Cannot find the game. It possibly was already deleted."));
			return;
		}

		// make sure we can display the match
		if (game.getStats().getStatus().describe().isActive()) {
			// remove progress dialog
			progressDialog.hide();

			// check if we are compatible
			VersionGuard.ifCompatible(game.getStats().getBadge(), new PlayWindowLauncher(this, game));
		}
		else {
			// Offline games load first; the dialog stays up until the load callback finishes.
			game.playIfMatching(new GameLoadCallback(this, game));
		}
	}

	/**
	 * Any failure closes the progress dialog before logging and showing the error, so it never
	 * stays open.
	 */
	@Override
	public void onFail(Exception error) {
		// remove progress dialog
		progressDialog.hide();
		Log.error(error, "Error opening play.");
		Alerts.showError(error);
	}

	@Override
	public void onSucceed(Object result) {
		// The result must be a game manager or null; any other type throws a cast exception.
		openPlay((GameManager)result);
	}
	

}

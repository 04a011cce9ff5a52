package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

class GameIdLoadTask extends ThreadSafeCallback {
	
	final TextBlock waitDialog;
	
	GameIdLoadTask(TextBlock waitDialog) {
		this.waitDialog = waitDialog;
	}

	
	public void onGameLoaded(GameManager game) {
		waitDialog.refresh();
		GameUrlLoader.loadGame(game);
	}

	@Override
	public void onFail(Exception e) {
		// The dialog is refreshed on failure as well, before the error is shown.
		waitDialog.refresh();
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object result) {
		// A result that is not a GameManager throws ClassCastException here.
		onGameLoaded((GameManager)result);
	}
}

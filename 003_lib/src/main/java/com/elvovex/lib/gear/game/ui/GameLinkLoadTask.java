package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

class GameLinkLoadTask extends ThreadSafeCallback {
	
	final TextBlock waitDialog;
	
	GameLinkLoadTask(TextBlock waitDialog) {
		this.waitDialog = waitDialog;
	}

	
	public void onGameLoaded(GameSessionHandle game) {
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
		// A result that is not a GameSessionHandle throws ClassCastException here.
		onGameLoaded((GameSessionHandle)result);
	}
}

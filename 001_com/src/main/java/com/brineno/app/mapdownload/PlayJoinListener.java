/*
 * Handles the outcome of joining the created play. A loaded world opens the game screen for the
 * creator's realm, and a ready game shows its dialog and switches to a fresh multiplayer hub. A
 * failure shows the error.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.ai.GameScreen;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.match.WorldListener;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.game.ui.GameDialog;

class PlayJoinListener implements WorldListener {

	final PlayCreateCallback callback;
	
	PlayJoinListener(PlayCreateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onWorldLoaded(GameSessionHandle session) {
		// open the game screen with the game
		GameScreen.open(new GameOpenCallback(this), callback.creator.realm, session);
	}
	
	@Override
	public void onGameReady(GameManager play) {
		// Progress is closed here and in onFailure; on onWorldLoaded it stays open until
		// GameOpenCallback closes it.
		callback.progress.close();
		GameDialog.show(play);
		
		// return to the multiplayer hub
		callback.creator.stateLink.switchTo(new MultiplayerHub());
	}

	@Override
	public void onFailure(Exception exception) {
		callback.progress.close();
		Alerts.showError(exception);
	}

}

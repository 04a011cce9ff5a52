/*
 * Last step of creating a multiplayer play: takes the opened game screen, closes the progress
 * dialog, retains the realm and dispatches a game host running a resume task. The progress dialog,
 * realm and state link are reached through PlayJoinListener, then PlayCreateCallback, then
 * PlayCreator.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.ai.GameScreen;
import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.ResumeGameTask;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class GameOpenCallback extends ThreadSafeCallback {

	final PlayJoinListener listener;
	
	GameOpenCallback(PlayJoinListener listener) {
		this.listener = listener;
	}
	
	public void onOpened(GameScreen gameScreen) {
		// Closed first in both onOpened and onFail, so no outcome leaves the progress dialog open.
		listener.callback.progress.close();
		
		// acquire the realm
		listener.callback.creator.realm.retain();
		try {
			// start game host with the resume game task
			listener.callback.creator.stateLink.dispatch(new GameHost(new ResumeGameTask(gameScreen, null)));
		} catch (Exception exception) {
			Alerts.showError(exception);
		}
	}
	
	@Override
	public void onFail(Exception exception) {
		listener.callback.progress.close();
		Alerts.showError(exception);
	}

	@Override
	public void onSucceed(Object result) {
		// The async result must be a GameScreen; any other type throws ClassCastException here.
		onOpened((GameScreen)result);
	}
	
}

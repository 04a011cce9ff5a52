/*
 * Completes the load started by LoadDone. refresh is called on the loading text on both paths
 * before the outcome is handled. Success enters the round with the loaded handle's profile, and
 * failure shows the exception.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.GameSessionHandle;

class LoadResultCallback extends ThreadSafeCallback {

	final LoadDone step;
	final TextBlock dialog;
	
	LoadResultCallback(LoadDone step, TextBlock dialog) {
		this.step = step;
		this.dialog = dialog;
	}

	public void onLoaded(GameSessionHandle room) {
		dialog.refresh();
		step.callback.step.context.listener.onEnterWith(step.callback.step.context.round, room.getProfile());
	}

	@Override
	public void onFail(Exception e) {
		dialog.refresh();
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object result) {
		// A result of any other type throws ClassCastException here.
		onLoaded((GameSessionHandle)result);
	}

}

package com.elvovex.lib.gear.game.dialog.select;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.dialog.TextBlock;

/**
 * Reports the opened match session; both outcomes close the progress text.
 */
class MatchOpenCallback extends ThreadSafeCallback {

	final TextBlock progress;
	final MatchSelectListener listener;

	MatchOpenCallback(TextBlock progress, MatchSelectListener listener) {
		this.progress = progress;
		this.listener = listener;
	}

	@Override
	public void onSucceed(Object result) {
		progress.refresh();
		listener.onGameListed((GameSession)result);
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		Alerts.showError(e);
	}

}

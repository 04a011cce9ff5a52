/*
 * Handles the result of RestoreStep's play-flag submission; both outcomes first call refresh on
 * the restoring text.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class RestoreCallback extends ThreadSafeVoidCallback {
	
	final RestoreStep step;
	final TextBlock dialog;
	
	RestoreCallback(RestoreStep step, TextBlock dialog) {
		this.step = step;
		this.dialog = dialog;
	}
	
	@Override
	public void onSucceed() {
		dialog.refresh();
		
		// Success undoes what JoinRoomCallback sets: the round is unflagged, the loading view is
		// shown again and the content view is hidden.
		step.context.round.setFlagged(false);
		step.loadingView.setVisibility(Visibility.VISIBLE);
		step.contentView.setVisibility(Visibility.INVISIBLE_GONE);
	}
	
	@Override
	public void onFail(Exception e) {
		dialog.refresh();
		Alerts.showError(e);
	}
	
}

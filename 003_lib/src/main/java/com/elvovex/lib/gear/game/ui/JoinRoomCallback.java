/*
 * Receives the yes/no answer of the dialog opened by JoinRoomStep and acts on that step's view,
 * session and the two menu buttons.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.render.task.VoidCallback;

class JoinRoomCallback implements GameDeleteCallback {
	
	final JoinRoomStep step;
	
	JoinRoomCallback(JoinRoomStep step) {
		this.step = step;
	}

	@Override
	public void onResult(boolean result) {
		// True flags the round and swaps the loading view for the content view; false leaves the
		// round and queries purchases again with a no-op callback.
		if (result) {
			step.view.round.setFlagged(true);
			step.loadingView.setVisibility(Visibility.INVISIBLE_GONE);
			step.contentView.setVisibility(Visibility.VISIBLE);
		} else {
			step.view.listener.onLeave(step.view.round);
			step.session.getNotifier().getBillingInfo().queryPurchases(VoidCallback.EMPTY, true);
		}
	}

}

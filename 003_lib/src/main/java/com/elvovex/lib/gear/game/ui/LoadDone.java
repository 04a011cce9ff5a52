/*
 * On acceptance of the bundle dialog, enters the round at once when the room holds a cached match
 * for the round's owner. Otherwise it shows a loading text and asks the room to play the round's
 * actions if they match, finishing in LoadResultCallback.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.bundle.action.NoOpBundleAction;

class LoadDone extends NoOpBundleAction {
	
	final LoadCallback callback;
	
	LoadDone(LoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onAccept() {
		if (callback.step.room.hasCachedMatch(callback.step.context.round.getOwner())) {
			callback.step.context.listener.onEnter(callback.step.context.round);
		} else {
			// game not available yet: load it first, then enter with its info
			TextBlock t = Alerts.createText((CharSequence) (Messages.translate("loading[i18n]: loading")+"..."));
			callback.step.room.createPlayActions(callback.step.context.round).playIfMatching(new LoadResultCallback(this, t));
		}
	}

}

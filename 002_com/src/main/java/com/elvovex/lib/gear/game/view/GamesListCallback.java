/*
 * Receives the result of loading the games list for a GamesPanel and updates the panel under its
 * lock. On success it stores the result and rebuilds the view; on failure it shows an error box.
 * Both paths act only while the panel still has a session and settings and those settings are the
 * session's current ones; otherwise the outcome is discarded. Progress updates are ignored.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.ui.screen.element.widget.box.CenterBox;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.lobby.model.GamesResult;

class GamesListCallback extends ThreadSafeCallback {
	
	final GamesPanel owner;
	
	GamesListCallback(GamesPanel owner) {
		this.owner = owner;
	}
	@Override
	public void onUpdate(float progress) {
		// ignore
	}
	
	public void onLoaded(GamesResult gameInfo2) {
		synchronized (owner.lock) {
			// check for (still) valid
			if (owner.session != null && owner.settings != null && owner.settings == owner.session.getSettings()) {
				owner.gameInfo = gameInfo2;
				owner.view.clear();
				owner.buildView();
			}
		}
	}

	@Override
	public void onFail(Exception e) {
		Log.error("Error loading games list.", e);
		synchronized (owner.lock) {
			// check for (still) valid
			if (owner.session != null && owner.settings != null && owner.settings == owner.session.getSettings()) {
				owner.gameInfo = null;
				owner.view.clear();
				owner.view.addFill(new CenterBox(owner.view().boxStyle(), new TextFieldBase(owner.view().labelStyle(), Messages.translate("ErrorLoadingGamesList[i18n]: Error loading games list."))));
			}
		}
	}

	@Override
	public void onSucceed(Object result) {
		onLoaded((GamesResult)result);
	}
	
}

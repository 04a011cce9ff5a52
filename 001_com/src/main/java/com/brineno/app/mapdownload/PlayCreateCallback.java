/*
 * Async result of creating a play. On success it joins the new play on the listed game session
 * through PlayJoinListener and leaves the progress dialog open; on failure it closes the dialog
 * and shows the error.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.match.session.PlayJoin;
import com.elvovex.lib.gear.identity.Play;

class PlayCreateCallback extends ThreadSafeCallback {

	final OptionMenu progress;
	final PlayCreator creator;
	
	PlayCreateCallback(PlayCreator creator, OptionMenu progress) {
		this.creator = creator;
		this.progress = progress;
	}

    public void onCreated(Play play) {
		// play is created... let's join
		Log.debug("Play successfully created.");
		PlayJoin.join(creator.listener.match, play, new PlayJoinListener(this));
	}
    
	@Override
	public void onFail(Exception exception) {
		progress.close();
		Alerts.showError(exception);
	}

	@Override
	public void onSucceed(Object result) {
		// The result must be a Play; any other type throws ClassCastException here.
		onCreated((Play)result);
	}
	
}

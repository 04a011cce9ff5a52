package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.Notifier;
import com.elvovex.lib.base.ui.ProgressHandle;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.gear.game.match.Play;

/**
 * Handles the result of play creation on the main thread; on success it goes on to join the new
 * play.
 */
class PlayCreateCallback extends MainThreadCallback {

	final ProgressHandle progress;
	final PlayCreator creator;
	
	PlayCreateCallback(PlayCreator creator, ProgressHandle progress) {
		this.creator = creator;
		this.progress = progress;
	}

    /**
     * Progress stays open here; the join listener closes it later.
     */
    public void onCreated(Play play) {
		// play is created... let's join
		Log.debug("Play successfully created.");
		creator.listener.match.joinPlay(new PlayJoinListener(this), play);
	}
    
	/**
	 * Closes progress before showing the error, so the notice does not stay on screen.
	 */
	@Override
	public void doError(Exception exception) {
		progress.close();
		Notifier.showError(exception);
	}

	/**
	 * The result is cast to Play, so a different result type would throw a ClassCastException.
	 */
	@Override
	public void doResult(Object result) {
		onCreated((Play)result);
	}
	
}

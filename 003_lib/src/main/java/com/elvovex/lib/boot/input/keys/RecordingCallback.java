/*
 * Reports how an animation recording ended: success and failure each show a translated status
 * message in the running session, and a failure is also logged with its exception.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class RecordingCallback extends ThreadSafeVoidCallback {

	final RecordAction action;

	RecordingCallback(RecordAction action) {
		this.action = action;
	}

	@Override
	public void onSucceed() {
		// say recording taken!
		Session session = GameClient.getGame();
		// The message appears only when a session exists and reports busy; otherwise the result
		// gives the user no message.
		if (session != null && session.isBusy()) {
			String message = Messages.translate("RecordingTaken[i18n]: Recording Taken");
			session.getState().setMessage((CharSequence) message);
		}
	}

	@Override
	public void onFail(Exception e) {
		Session session = GameClient.getGame();
		if (session != null && session.isBusy()) {
			String message = Messages.translate("RecordingFailed[i18n]: Recording Failed");
			session.getState().setMessage((CharSequence) message);
		}
		Log.error(e, "Screen Recording: FAILED!");
	}

}

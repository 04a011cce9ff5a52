package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.i18n.CurrentBundle;
import com.elvovex.lib.i18n.MessageBundle;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.locale.Locale;

/**
 * Applies a freshly loaded message bundle once loading finishes, then refreshes the owning
 * settings view.
 */
class MessagesLoadTask extends ThreadSafeVoidCallback {
	final MessagesUpdater updater;
	final ResultHolder result; final Locale bundle;
	
	MessagesLoadTask(MessagesUpdater updater, ResultHolder result, Locale bundle) {
		this.updater = updater;
		this.result = result;
		this.bundle = bundle;
	}
	
	@Override
	public void onSucceed() {
		// set the new messages bundle
		CurrentBundle.setBundle((MessageBundle) result.value);
		
		// update settings
		updater.settings.setDefaults(this.bundle);
		// Refresh after the bundle and settings are set so the view redraws with the new texts.
		updater.owner.listener.update();
	}
	
	/**
	 * On failure the current bundle and settings stay as they were; only a log entry is written.
	 */
	@Override
	public void onFail(Exception e) {
		// we can only log this...
		Log.error(e, "Error loading new messages bundle.");
	}
}

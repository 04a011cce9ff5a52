package com.elvovex.lib.gear.app.session.login;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.i18n.CurrentBundle;
import com.elvovex.lib.i18n.MessageBundle;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.locale.Locale;

/**
 * Puts the loaded texts of the chosen language in force, stores the language in the settings and
 * tells the listener; on failure everything stays as it was.
 */
class LanguageLoadTask extends ThreadSafeVoidCallback {

	final LanguageChoice choice;
	final ResultHolder result;
	final Locale language;

	LanguageLoadTask(LanguageChoice choice, ResultHolder result, Locale language) {
		this.choice = choice;
		this.result = result;
		this.language = language;
	}

	@Override
	public void onSucceed() {
		CurrentBundle.setBundle((MessageBundle) result.value);
		choice.owner.settings.setDefaults(language);
		choice.listener.onLanguageChanged();
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading new messages bundle.");
	}

}

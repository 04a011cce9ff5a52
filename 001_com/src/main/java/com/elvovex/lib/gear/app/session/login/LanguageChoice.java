package com.elvovex.lib.gear.app.session.login;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.i18n.MessageBundle;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.locale.Locale;

/**
 * The answer of the language dialog: loads the texts of a newly chosen language; dismissing
 * changes nothing.
 */
class LanguageChoice implements AlertCallback {

	final LanguageDialog owner;
	final Locale[] languages;
	final LanguageListener listener;

	LanguageChoice(LanguageDialog owner, Locale[] languages, LanguageListener listener) {
		this.owner = owner;
		this.languages = languages;
		this.listener = listener;
	}

	@Override
	public void onResult(int option) {
		// option 0 means no language chosen (default), option n the language n - 1
		Locale locale = null;
		if ((option >= 1) && (option <= languages.length)) {
			locale = languages[option - 1];
		}
		Locale current = owner.settings.getHomePage();
		if ((locale != null && !locale.equals(current)) || (locale == null && current != null)) {
			RootLoader root = RootLoader.create();
			ResultHolder result = MessageBundle.load(root.createListener(), locale);
			// the settings change only once the texts have loaded
			root.attachDoneCallback(new LanguageLoadTask(this, result, locale));
		}
	}

	@Override
	public void onDismiss() {
		// nothing chosen
	}

}

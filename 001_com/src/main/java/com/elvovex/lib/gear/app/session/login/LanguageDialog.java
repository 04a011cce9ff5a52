package com.elvovex.lib.gear.app.session.login;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

/**
 * Lets the user choose the app's language: "Default" (no language chosen) or one of the languages
 * of the settings. A new choice loads its texts, stores it in the settings and tells the listener
 * (as the language item of the settings does).
 */
public class LanguageDialog {

	final Settings settings;

	public LanguageDialog(Settings settings) {
		this.settings = settings;
	}

	/**
	 * Shows the choice; the listener is told only when the language changed.
	 */
	public void show(LanguageListener listener) {
		Locale[] languages = settings.getRecentPages();
		Locale current = settings.getHomePage();
		// choice 0 is the default, choice n the language n - 1
		CharSequence[] choices = new CharSequence[languages.length + 1];
		choices[0] = Messages.translate("Default[i18n]: Default");
		String currentName = choices[0].toString();
		for (int i = 0; i < languages.length; i++) {
			choices[i + 1] = languages[i].getNativeName();
			if (languages[i].equals(current)) {
				currentName = languages[i].getNativeName();
			}
		}
		Alerts.showDialog(MessageType.INQUIRY, Messages.translate("Language[i18n]: Language"), currentName, new LanguageChoice(this, languages, listener), choices);
	}

}

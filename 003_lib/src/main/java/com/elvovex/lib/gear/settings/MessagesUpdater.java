package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.i18n.MessageBundle;
import com.elvovex.lib.locale.Locale;

// This listener reloads the messages UI according to language.
class MessagesUpdater implements SelectionListener {
	final LanguageSettings owner;
	final Locale[] bundles; final Settings settings;
	
	MessagesUpdater(LanguageSettings owner, Locale[] bundles, Settings settings) {
		this.owner = owner;
		this.bundles = bundles;
		this.settings = settings;
	}
	
	@Override
	public void onSelect() {
		// find the matching language
		Locale locale = null;
		// Index 0 of the language model means no language chosen, so the locale stays null; an
		// index of n maps to bundles[n - 1].
		if (owner.languageModel.getSelectedIndex() >= 1) {
			locale = bundles[owner.languageModel.getSelectedIndex() - 1];
		}
		
		// check if the language has changed
		if ((locale != null && !locale.equals(settings.getHomePage())) || (locale == null && settings.getHomePage() != null)) {
			RootLoader root = RootLoader.create();
			// load the messages bundle for the new locale
			ResultHolder result = MessageBundle.load(root.createListener(), locale);
			// The task gets the chosen locale so the settings are updated only once the bundle has
			// loaded.
			root.attachDoneCallback(new MessagesLoadTask(this, result, locale));
		}
	}
}

package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Preference item for the app's language: a dropdown with "Default" (no language chosen) and the
 * languages of the settings; choosing one loads its message bundle and stores it in the settings
 * (MessagesUpdater), then the update listener is told. Written from its callers
 * (PreferenceItemProvider, MessagesUpdater, MessagesLoadTask).
 */
class LanguageSettings extends PreferenceItem {

	final Dropdown languageModel;
	/** Told after a new language was applied (set by setUpdateListener). */
	Updatable listener;

	LanguageSettings() {
		this(Environment.DEFAULT);
	}

	LanguageSettings(ViewCache context) {
		super(context);
		languageModel = new Dropdown(getContext().getCursorHandler());
	}

	@Override
	public Component getView() {
		return languageModel;
	}

	@Override
	public void setUpdateListener(Updatable listener) {
		this.listener = listener;
	}

	/**
	 * Fills the dropdown with the languages of the settings and selects the current one.
	 */
	@Override
	public void setSettings(Settings settings) {
		Locale[] bundles = settings.getRecentPages();
		Locale current = settings.getHomePage();
		languageModel.add(Messages.translate("Default[i18n]: Default"));
		int selected = 0;
		for (int i = 0; i < bundles.length; i++) {
			languageModel.add(bundles[i].getNativeName());
			if (bundles[i].equals(current)) {
				selected = i + 1;
			}
		}
		languageModel.setSelectedIndex(selected);
		languageModel.setListener(new MessagesUpdater(this, bundles, settings));
	}

}

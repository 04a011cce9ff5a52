package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.locale.Locale;

/**
 * Translation help for translators (not stored): entries 1 to 4 switch the default locale to the
 * helper locales that MessageBundle renders specially (keys, wide texts, long texts, long texts with
 * code); entry 0 ("disabled") goes back to the language of the settings, as Settings.reset applies it.
 */
class TranslationHelpListener implements SelectionListener {

	final SettingsPanel owner;
	final Dropdown selection;
	final Settings view;

	TranslationHelpListener(SettingsPanel owner, Dropdown selection, Settings view) {
		this.owner = owner;
		this.selection = selection;
		this.view = view;
	}

	@Override
	public void onSelect() {
		switch (selection.getSelectedIndex()) {
			case 1:
				Locale.setDefault(Locale.GERMAN_COLOGNE);
				break;
			case 2:
				Locale.setDefault(Locale.HUNGARIAN_GEORGIA);
				break;
			case 3:
				Locale.setDefault(Locale.LO_NIGERIA);
				break;
			case 4:
				Locale.setDefault(Locale.LO_SAO_TOME);
				break;
			default:
				Locale.setDefault(view.getHomePage());
				break;
		}
	}

}

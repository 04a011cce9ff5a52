package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.ware.translate2.TranslateSettingsDialog;

/**
 * Auto-translator button: opens the translator settings dialog on the settings (it stores the chosen
 * translators and target language there).
 */
class SkinApplyAction extends HandleAdapter {

	final SettingsPanel owner;
	final Settings view;

	SkinApplyAction(SettingsPanel owner, Settings view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void start() {
		TranslateSettingsDialog.show(view);
	}

}

package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;
import com.elvovex.lib.text.Messages;

/**
 * Button of the auto-translator row: shows the translators set up in the settings (their display
 * names, or "disabled" when there are none), as they stand when the page is built.
 */
class AutoTranslatorLabel extends Handle {

	final SettingsPanel owner;

	AutoTranslatorLabel(SettingsPanel owner, HandleView view, Settings settings) {
		super(view, describe(settings));
		this.owner = owner;
	}

	/** E.g. "Google, Microsoft"; "disabled" without translators. */
	static String describe(Settings settings) {
		TranslatorPool pool = settings.getTheme();
		if (pool == null || !pool.hasTranslators()) {
			return Messages.translate("disabled[i18n]: disabled");
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < pool.size(); i++) {
			if (i > 0) {
				text.append(", ");
			}
			text.append(pool.getTranslator(i).getType().getDisplayName());
		}
		return text.toString();
	}

}

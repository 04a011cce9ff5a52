/*
 * Copies a translation choice into Settings as theme and start page; a pool with size 0 is passed
 * as null rather than as an empty pool.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;

/**
 * Save translation settings.
 */
class TranslatorCallback implements TranslationListener {
	
	final Settings settings;
	
	TranslatorCallback(Settings settings) {
		this.settings = settings;
	}
	
	@Override
	public void onTranslated(TranslatorPool translator, Locale language) {
		// set to settings
		settings.setTheme(translator.size() > 0 ? translator : null);
		settings.setStartPage(language);
	}

}

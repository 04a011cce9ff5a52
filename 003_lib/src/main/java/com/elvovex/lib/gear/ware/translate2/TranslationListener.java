/*
 * Callback receiving the chosen translator pool and language once a translation choice is made.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;

/**
 * A simple callback.
 */
public interface TranslationListener {
	
	public void onTranslated(TranslatorPool translator, Locale language);

}

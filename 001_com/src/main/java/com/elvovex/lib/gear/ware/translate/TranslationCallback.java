/*
 * Receives a translatable together with the locale to translate it into.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.locale.Locale;


public interface TranslationCallback {

	public void translate(TranslatorPool translatable, Locale locale);

}

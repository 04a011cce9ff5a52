package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.ware.i18n.Translatable;

/**
 * Receives a finished translation for one translatable in one locale.
 */
public interface TranslationCallback {

	public void translate(Translatable translatable, Locale locale);

}

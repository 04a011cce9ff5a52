package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;

/**
 * Translation services 
 */
public interface Translator {
	/**
	 * Shared serializer for any translator; it writes a type byte so a reader can tell a single
	 * typed translator from a whole pool.
	 */
	public final static AbstractSerializer serializer = new TranslatorSerializer();
	
	/**
	 * Translates a given text from a given language into another language.
	 * @param callback The callback with the translated text.
	 * @param text The markup text to translate.
	 * @param from The input language or <code>null</code> to auto-detect.
	 * @param to The output language.
	 * @param forceRefresh If force refresh (don't use cache) is desired.
	 */
	public void translate(Callback callback, String text, Locale from, Locale to, boolean forceRefresh);
}

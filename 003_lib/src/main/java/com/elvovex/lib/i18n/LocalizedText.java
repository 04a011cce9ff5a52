package com.elvovex.lib.i18n;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Language;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.collection.OrderedMap;

/**
 * Holds a default text plus per-locale translations, kept in insertion order so encode() writes
 * them back in the order they were added.
 */
public class LocalizedText {
	//NOTE: cannot use a HashMap as we need to preserve order...
	private final OrderedMap translations;
	private String text;
	// all text will be stored in
	// [i18nx]: default_message [en]: English [fr]: French [de]: German
	
	public LocalizedText(String text) {
		this.text = text;
		this.translations = new OrderedMap(4);
	}
	
	public static LocalizedText parse(String text) {
		if (text.startsWith("[i18nx]: ")) {
			// get rid of signature
			text = text.substring("[i18nx]: ".length());
			
			// decode
			int start = 0;
			// The default text runs up to the first " [" or to the end when there are no
			// translations, so an escaped default must never contain " [" itself.
			int end = StringUtil2.indexOfOrEnd(text, " [", start);
			LocalizedText decoded = new LocalizedText(StringUtil2.unescape(text.substring(start, end), "[]", "/"));
			// Each pass assumes a two-letter language code at end + 2, so "[i18nx]: hi [fr]:
			// salut" yields default "hi" and a French entry "salut".
			while (end < text.length()) {
				// get language
				Language language = Language.forCode(text.substring(end + 2, end + 4));
				
				// get text
				start = end + " [??]: ".length();
				end = StringUtil2.indexOfOrEnd(text, " [", start);
				// A later entry for the same locale replaces the earlier one; a null locale from
				// Locale.of would overwrite the default text instead.
				decoded.put(StringUtil2.unescape(text.substring(start, end), "[]", "/"), Locale.of(language));
			}
			return decoded;
			
		} else {
			// not encoded
			return new LocalizedText(Messages.translate(text));
		}
	}
	
	public String encode() {
		return encodeText(this);
	}
	
	private static String encodeText(LocalizedText text) {
		// With no translations the plain default is returned without escaping, which parse() then
		// reads back through Messages.translate rather than as encoded text.
		if (text.size() == 0) {
			// [i18nx]: can be skipped when there is no extra text
			return text.getDefaultText();
		} else {
			StringBuilder result = new StringBuilder();
			result.append("[i18nx]: ");
			result.append(StringUtil2.escape(text.getDefaultText(), "[]", "/"));
			
			for (int index = 0; index < text.size(); index++) {
				Locale locale = text.getLocale(index);
				// Only the language code is written, so two locales sharing a language encode to
				// the same tag and parse back as one entry.
				result.append(" [").append(locale.getLanguageCode()).append("]: ");
				result.append(StringUtil2.escape(text.getText(locale), "[]", "/"));
			}
			return result.toString();
		}
	}

	public Locale getLocale(int index) {
		return (Locale)translations.keyAt(index);
	}
	
	public String getTextAt(int index) {
		return (String)translations.valueAt(index);
	}
	
	public int size() {
		return translations.size();
	}

	/**
	 * A null locale sets the default text rather than adding a translation.
	 */
	public void put(String format, Locale locale) {
		if (locale == null) {
			this.text = format;
		} else {
			translations.put(locale, format);
		}
	}
	
	public String getDefaultText() {
		return getText((Locale)null);
	}
	
	public String getText(Locale locale) {
		if (locale == null) {
			return text;
		} else {
			return (String) translations.get(locale);
		}
	}
	
	/**
	 * Reads one language straight from an encoded string without building an object; unencoded
	 * text is returned unchanged.
	 */
	public static String textFor(String text, Locale locale) {
		if (text.startsWith("[i18nx]: ")) {
			if (locale == null) {
				int start = "[i18nx]: ".length();
				int end = StringUtil2.indexOfOrEnd(text, " [", start);
				return StringUtil2.unescape(text.substring(start, end), "[]", "/");
				
			} else {
				// get text
				String code = locale.getLanguageCode(); 
				String signature = " [" + code + "]: ";
				// Matches the first " [xx]: " anywhere, so escaping must keep that sequence out of
				// the texts themselves.
				int start = text.indexOf(signature);
				if (start >= 0) {
					start += signature.length();
					int end = StringUtil2.indexOfOrEnd(text, " [", start);
					return StringUtil2.unescape(text.substring(start, end), "[]", "/");
					
				} else {
					// fetch in default language
					int start2 = "[i18nx]: ".length();
					int end2 = StringUtil2.indexOfOrEnd(text, " [", start2);
					return StringUtil2.unescape(text.substring(start2, end2), "[]", "/");
				}
			}
			
		} else {
			// ignore
			return text;
		}
	}
	
	public String getTextFor(Locale locale) {
		String result = getText(locale);
		return result != null ? result : text;
	}
	
	@Override
	public String toString() {
		return getTextFor(Locale.getDefault());
	}
	
}

/*
 * Static shortcuts that send each call to the translator Translator.getCurrent() returns at that
 * moment, so every call uses whichever translator is current then. The table overloads take a
 * LocaleContext from getTable for context-specific lookups.
 */
package com.elvovex.lib.text;

import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.i18n.Translator;
import com.elvovex.lib.text.bidi.Direction;

/**
 * Translate strings/messages to the chosen output language.  
 */
public final class Messages {

	public static LocaleContext getTable(int context) {
		return Translator.getCurrent().getTable(context);
	}
		
	public static int getLanguageId() {
		return Translator.getCurrent().getLanguageId();
	}

	public static String getMessage(String english) {
		return Translator.getCurrent().getMessage(english);
	}
	
	public static String format(String english, Object... args) {
		return Translator.getCurrent().format(english, args);
	}

	public static String getMessage(LocaleContext table, String english) {
		return Translator.getCurrent().getMessage(table, english);
	}

	public static String format(LocaleContext table, String english, Object... args) {
		return Translator.getCurrent().format(table, english, args);
	}

	public static String getTitle(String english) {
		return Translator.getCurrent().getTitle(english);
    }

    public static String getPrefix(String english) {
        // Translates the text first, then passes the result and ": " to Direction.embed.
        return Direction.embed(Messages.getMessage(english), ": ");
    }

}

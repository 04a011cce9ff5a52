/*
 * Lists the output formats that RichText.format handles, each with a message key that is resolved
 * per locale for display, plus a description.
 */
package com.elvovex.lib.text2;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * The different text formatting options.
 */
public enum TextFormat {
	/**
	 * The first argument is the message key passed to Messages.translateIn.
	 */
	TEXT("Text", "text"),
	TEXT_UPPER("TextUpper", "text /w UPPER (iOS)"),
	BB_CODE("BBCode", "text /w BB-Code (Steam)"),
	HTML("HTML", "text /w HTML incl. Lists (full, e.g. itch.io)"),
	HTML_BASIC("HTMLBasic", "text /w HTML (Google Play)");
	
	// label
	private final String label;
	
	// description
	private final String description;
	
	// values cache
	private final static TextFormat[] values = TextFormat.values(); 
	
	/**
	 * Private constructor.
	 */
	private TextFormat(String label, String description) {
		this.label = label;
		this.description = description;
	}
	
	/**
	 * Returns the locale-specific label.
	 */
	public String getLabel(Locale locale) {
		// The label is a key; its translation is looked up for the given locale.
		return Messages.translateIn(locale, label);
	}

	@Override
	public String toString() {
		// The displayed text depends on the default locale at the time of the call.
		return getLabel(Locale.getDefault());
	}

}

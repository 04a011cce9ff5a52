package com.elvovex.lib.i18n;

import com.elvovex.lib.locale.Locale;

/**
 * A set of translated messages for one locale.
 *
 */
public interface Messages {

	/**
	 * Returns the locale for this set of messages.
	 */
	public Locale getLocale();
	
	/**
	 * Returns a message for the specified key within the messages.
	 * @param key the message key
	 */
	public String getMessage(String key);
		
	/**
	 * Returns all the keys in the messages.
	 */
	public String[] getKeys();
		
}

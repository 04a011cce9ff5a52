/*
 * A bundle with no locales: its size is zero, so every index is out of range and throws, and
 * lookup gives null for any key, so translateFor falls back to the default message.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.locale.Locale;

class EmptyBundle extends MessageBundle {

	EmptyBundle() {
	}

	@Override
	public Locale getLocale(int index) {
		throw new RuntimeBootException("No locale for index: " + index + ".");
	}

	@Override
	public int size() {
		return 0;
	}

	@Override
	public Messages getMessages(int index) {
		throw new RuntimeBootException("No messages for index: " + index + ".");
	}

	@Override
	public String lookup(Locale locale, String key) {
		return null; // default
	}
	
}

/*
 * Wraps loaded messages so the set reports the Serbian locale, and every message passes through
 * SerbianTransliterator when it is read. Keys come unchanged from the wrapped set.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.bidi.SerbianTransliterator;

class EscapedTranslation implements Messages {
	// provides the loaded messages as Serbian, transliterated
	final BundleMessages delegate;
	final LocaleLoadListener owner;
	
	EscapedTranslation(LocaleLoadListener owner, BundleMessages delegate) {
		this.owner = owner;
		this.delegate = delegate;
	}

	@Override
	public Locale getLocale() {
		// The source file's locale is not reported, so MessageBundle.of indexes this set under
		// SERBIAN.
		return Locale.SERBIAN;
	}

	@Override
	public String getMessage(String key) {
		// transliterate
		return SerbianTransliterator.transliterate(delegate.getMessage(key));
	}

	@Override
	public String[] getKeys() {
		return delegate.getKeys();
	}
	
}

/*
 * Bundle backed by an array of message sets, for index access in load order, and a map from locale
 * to set, for lookup. Lookup tries an exact locale, then a same-language set with no country, then
 * a same-language set with a country, and gives null otherwise.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.collection.OrderedMap;

class IndexedBundle extends MessageBundle {

	final Messages[] bundles;
	final OrderedMap index;
	
	IndexedBundle(Messages[] bundles, OrderedMap index) {
		this.bundles = bundles;
		this.index = index;
	}

	@Override
	public Locale getLocale(int index) {
		return bundles[index].getLocale();
	}
	
	@Override
	public int size() {
		return bundles.length;
	}

	@Override
	public Messages getMessages(int index) {
		return bundles[index];
	}
	
	@Override
	public String lookup(Locale locale, String key) {
		if (locale != null) {
			// The exact match depends on the locale's equals and hashCode as the map uses them.
			Messages result = (Messages)index.get(locale);
			if (result == null) {
				// look for language match
				for (int i = 0; i < index.size(); i++) {
					Locale check = (Locale)index.keyAt(i);
					if ((check.getLanguage() == locale.getLanguage()) && (check.getCountry() == null)) {
						// The first match in the map's insertion order wins.
						return ((Messages)index.get(check)).getMessage(key);
					}
				}
				// look for other language match
				for (int i = 0; i < index.size(); i++) {
					Locale check = (Locale)index.keyAt(i);
					// For example, asking for en_GB with only en_US loaded misses the map and the
					// first loop, and returns en_US's message here.
					if ((check.getLanguage() == locale.getLanguage()) && (check.getCountry() != null)) {
						return ((Messages)index.get(check)).getMessage(key);
					}
				}
				return null;
				
			} else {
				return result.getMessage(key);
			}
			
		} else {
			return null; // default
		}
	}
	
}

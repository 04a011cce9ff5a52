/*
 * Builds each KeyValueField as a KeyDisplay over the given cache, with null passed as its
 * TextIcons argument.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;

class KeyValueFieldProvider extends KeyValueFieldProviderBase {

	final KeyValueFieldFactory factory;

	KeyValueFieldProvider(KeyValueFieldFactory factory) {
		this.factory = factory;
	}

	@Override
	public KeyValueField create(ViewCache cache) {
		return new KeyDisplay(cache, null);
	}

}

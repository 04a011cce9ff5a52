/*
 * Builds each SelectBoxBase as a SelectBox over the given cache.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;

class SelectBoxProvider extends SelectBoxProviderBase {

	final SelectBoxFactory factory;

	SelectBoxProvider(SelectBoxFactory factory) {
		this.factory = factory;
	}

	@Override
	public SelectBoxBase create(ViewCache cache) {
		return new SelectBox(cache);
	}

}

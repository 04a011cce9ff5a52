/*
 * Provider under FileSelectorBase.FACTORY that builds a FileSelector on the view cache it is
 * given.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;

class FileSelectorProvider extends FileSelectorProviderBase {

	final FileSelectorFactory factory;
	
	FileSelectorProvider(FileSelectorFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public FileSelectorBase create(ViewCache viewCache) {
		return new FileSelector(viewCache);
	}
}

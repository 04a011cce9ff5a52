package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

/**
 * Key whose factory yields a FileSelectorProvider for FileSelectorBase views.
 */
class FileSelectorFactory extends ViewKey {

	@Override
	public ViewFactory getFactory() {
		return createProvider();
	}
	
	public FileSelectorProviderBase createProvider() {
		return new FileSelectorProvider(this);
	}
	
}

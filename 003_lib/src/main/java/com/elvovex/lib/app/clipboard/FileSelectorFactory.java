/*
 * View key for FileSelectorBase; each createFactory call returns a new FileSelectorProvider bound
 * to this key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class FileSelectorFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
	public FileSelectorProviderBase createProvider() {
		return new FileSelectorProvider(this);
	}
	
}

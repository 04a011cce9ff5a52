/*
 * View key for TextInputBase; each createFactory call returns a new TextInputProvider bound to
 * this key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class TextInputFactory extends ViewKey {
	
	public TextInputProviderBase createProvider() {
		return new TextInputProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}

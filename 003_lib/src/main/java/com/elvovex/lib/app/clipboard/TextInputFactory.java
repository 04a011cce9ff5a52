package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

/**
 * Key whose factory yields a TextInputProvider.
 */
class TextInputFactory extends ViewKey {
	
	public TextInputProviderBase createProvider() {
		return new TextInputProvider(this);
	}

	@Override
	public ViewFactory getFactory() {
		return createProvider();
	}
}

/*
 * Provider under TextInputBase.FACTORY that creates a TextInputPanel on the view cache it is
 * given.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;

class TextInputProvider extends TextInputProviderBase {

	final TextInputFactory factory;
	
	TextInputProvider(TextInputFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public TextInputBase create(ViewCache viewCache) {
		return new TextInputPanel(viewCache);
	}
}

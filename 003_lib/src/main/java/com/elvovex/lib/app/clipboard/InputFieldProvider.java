/*
 * Builds each InputField as a TextInputPanel2 over the given cache, with null passed as the second
 * constructor argument.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;

class InputFieldProvider extends InputFieldProviderBase {

	final InputFieldFactory factory;

	InputFieldProvider(InputFieldFactory factory) {
		this.factory = factory;
	}

	@Override
	public InputField create(ViewCache cache) {
		return new TextInputPanel2(cache, null);
	}

}

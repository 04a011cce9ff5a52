/*
 * Provider under EditorBase.FACTORY; create builds a FilenameEditor through its one-argument
 * constructor, which uses Environment.DEFAULT.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;

class TextFieldProvider extends TextFieldProviderBase {

	final TextFieldFactory factory;
	
	TextFieldProvider(TextFieldFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public EditorBase create(ViewCache viewCache) {
		return new FilenameEditor(null);
	}
}

/*
 * View key for EditorBase; each createFactory call returns a new TextFieldProvider bound to this
 * key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class TextFieldFactory extends ViewKey {
	
	public TextFieldProviderBase createProvider() {
		return new TextFieldProvider(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}

package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

/**
 * Key whose factory yields a TextFieldProvider for EditorBase views.
 */
class TextFieldFactory extends ViewKey {
	
	public TextFieldProviderBase createProvider() {
		return new TextFieldProvider(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		return createProvider();
	}
	
}

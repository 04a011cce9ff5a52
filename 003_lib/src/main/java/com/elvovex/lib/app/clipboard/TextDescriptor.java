/*
 * View key whose factory is a CountdownFactory, so this key builds PreviewPanel views.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class TextDescriptor extends ViewKey {
	
	public AbstractTextFactory createEditor() {
		return new CountdownFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createEditor();
	}

}

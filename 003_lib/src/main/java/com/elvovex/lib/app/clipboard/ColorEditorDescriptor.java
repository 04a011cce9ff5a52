/*
 * View key for the gradient editor, whose createFactory returns a ColorEditorFactory bound to this
 * descriptor.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class ColorEditorDescriptor extends ViewKey {
	
	public ColorEditorFactoryBase createEditor() {
		return new ColorEditorFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createEditor();
	}

}

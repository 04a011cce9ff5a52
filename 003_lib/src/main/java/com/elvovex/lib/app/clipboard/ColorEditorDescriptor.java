package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewType;

/**
 * View type for color editors; every factory it hands out builds a gradient picker.
 */
class ColorEditorDescriptor extends ViewType {
	
	/**
	 * Returns a new factory on each call.
	 */
	public ColorEditorFactoryBase createEditor() {
		return new ColorEditorFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createEditor();
	}

}

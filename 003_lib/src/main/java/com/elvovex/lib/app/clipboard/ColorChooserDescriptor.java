package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewType;

/**
 * View type whose factory builds ColorChooser instances.
 */
class ColorChooserDescriptor extends ViewType {
	
	public ColorChooserFactoryBase createEditor() {
		return new ColorChooserFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createEditor();
	}

}

/*
 * View key for the color chooser, whose factory is a ColorChooserFactory that builds ColorChooser
 * views.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class ColorChooserDescriptor extends ViewKey {
	
	public ColorChooserFactoryBase createEditor() {
		return new ColorChooserFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createEditor();
	}

}

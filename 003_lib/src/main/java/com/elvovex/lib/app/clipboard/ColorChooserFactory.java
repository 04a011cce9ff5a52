/*
 * Creates a new ColorChooser for each ViewCache passed in and returns it as a ColorChooserBase or
 * a ViewHandle. It keeps the descriptor that created it.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ColorChooserFactory extends ColorChooserFactoryBase {
	
	final ColorChooserDescriptor descriptor;
	
	ColorChooserFactory(ColorChooserDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public ColorChooserBase createColorChooser(ViewCache cache) {
		return new ColorChooser(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createColorChooser(cache);
	}
	
}

/*
 * Builds a new GradientPicker for each ViewCache. create and newEditor return the same object,
 * typed as a ViewHandle or a ColorEditor.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ColorEditorFactory extends ColorEditorFactoryBase {
	
	final ColorEditorDescriptor descriptor;
	
	ColorEditorFactory(ColorEditorDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public ColorEditor newEditor(ViewCache cache) {
		return new GradientPicker(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return newEditor(cache);
	}
	
}

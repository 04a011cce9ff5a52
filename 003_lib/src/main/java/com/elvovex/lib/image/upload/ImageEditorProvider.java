/*
 * Builds ImageEditor instances for a view cache; create delegates to createEditor, so overriding
 * createEditor changes what create returns.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ImageEditorProvider extends ImageEditorProviderBase {
	
	final ImageEditorFactory factory;
	
	ImageEditorProvider(ImageEditorFactory factory) {
		this.factory = factory;
	}

	public AbstractImageEditor createEditor(ViewCache cache) {
		return new ImageEditor(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createEditor(cache);
	}
	
}

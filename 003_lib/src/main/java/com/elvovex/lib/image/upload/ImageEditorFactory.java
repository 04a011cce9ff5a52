/*
 * View key that creates the editor provider; each createFactory call returns a new
 * ImageEditorProvider.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class ImageEditorFactory extends ViewKey {
	
	public ImageEditorProviderBase newProvider() {
		return new ImageEditorProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}
	
}

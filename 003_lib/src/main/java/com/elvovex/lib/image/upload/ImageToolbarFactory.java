/*
 * View key that creates the toolbar provider; each createFactory call returns a new
 * ImageToolbarProvider.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class ImageToolbarFactory extends ViewKey {
	
	public ImageToolbarProviderBase newProvider() {
		return new ImageToolbarProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}
	
}

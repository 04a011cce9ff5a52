/*
 * View key for ImagePageProvider; each createFactory call returns a new
 * ImagePageProviderFactoryImpl, whose views are ImagePage instances.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class ImagePageProviderFactory extends ViewKey {

	public ImagePageProviderSupport createProviderFactory() {
		return new ImagePageProviderFactoryImpl(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProviderFactory();
	}

}

/*
 * Base for image page factories; getKey is final, so every subclass reports
 * ImagePageProvider.factory.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class ImagePageProviderSupport implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ImagePageProvider.factory;
	}
	
}

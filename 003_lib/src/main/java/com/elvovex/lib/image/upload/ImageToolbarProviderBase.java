/*
 * Binds every toolbar provider to AbstractImageToolbar.FACTORY; getKey is final, so subclasses
 * keep that key.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class ImageToolbarProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AbstractImageToolbar.FACTORY;
	}
	
}

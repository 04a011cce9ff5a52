package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.base.view.ViewFactory;
import com.elvovex.lib.gui.base.view.ViewFactoryDescriptor;

/**
 * Ties every toolbar provider to the shared toolbar factory key.
 */
public abstract class ImageToolbarProviderBase implements ViewFactory {

	@Override
	public final ViewFactoryDescriptor getKey() {
		return AbstractImageToolbar.FACTORY;
	}
	
}

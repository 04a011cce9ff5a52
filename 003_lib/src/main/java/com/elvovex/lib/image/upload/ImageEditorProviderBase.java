package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.base.view.ViewFactory;
import com.elvovex.lib.gui.base.view.ViewFactoryDescriptor;

/**
 * Ties every image editor provider to the shared editor factory key.
 */
public abstract class ImageEditorProviderBase implements ViewFactory {

	@Override
	public final ViewFactoryDescriptor getKey() {
		return AbstractImageEditor.FACTORY;
	}
	
}

/*
 * Binds every editor provider to AbstractImageEditor.FACTORY; getKey is final, so subclasses keep
 * that key.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class ImageEditorProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AbstractImageEditor.FACTORY;
	}
	
}

package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewDescriptor;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Base provider whose key is fixed to DocumentView.FACTORY.
 */
public abstract class DocumentViewProviderBase implements ViewFactory {

	@Override
	public final ViewDescriptor getKey() {
		// Final so every subclass registers under the same key.
		return DocumentView.FACTORY;
	}
	
}

/*
 * Base for DocumentView factories; the final getKey binds every subclass to DocumentView.FACTORY.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class DocumentViewProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return DocumentView.FACTORY;
	}
	
}

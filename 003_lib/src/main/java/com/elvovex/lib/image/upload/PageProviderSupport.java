/*
 * Base for page provider factories; the final getKey pins every subclass to PageProvider.factory.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class PageProviderSupport implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return PageProvider.factory;
	}
	
}

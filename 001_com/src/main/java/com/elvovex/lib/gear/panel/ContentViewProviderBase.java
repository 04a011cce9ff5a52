/*
 * Base for ContentViewBase factories; the final getKey ties every subclass to
 * ContentViewBase.FACTORY.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class ContentViewProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ContentViewBase.FACTORY;
	}	
	
}

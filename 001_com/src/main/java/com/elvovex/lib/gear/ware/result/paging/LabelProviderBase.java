/*
 * Base for text label factories; getKey is final, so every subclass reports TextLabelBase.factory
 * as its key.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;


public abstract class LabelProviderBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return TextLabelBase.factory;
	}

}

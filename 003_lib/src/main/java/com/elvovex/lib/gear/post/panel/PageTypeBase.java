/*
 * Base for page view factories; getKey is final, so every subclass reports PageBase.FACTORY as its
 * key.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PageTypeBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return PageBase.FACTORY;
	}
	
}

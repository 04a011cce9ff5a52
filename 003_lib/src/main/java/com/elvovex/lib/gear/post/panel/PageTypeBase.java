package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Base for page factories; every subclass registers under PageBase.FACTORY.
 */
public abstract class PageTypeBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return PageBase.FACTORY;
	}
	
}

package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.view.ViewFactory;
import com.elvovex.lib.ui.layout.view.ViewType;

/**
 * Ties every provider to the one paging view type.
 */
public abstract class PageViewProviderBase implements ViewFactory {
	
	@Override
	public final ViewType getType() {
		return ResultPageViewBase.factory;
	}

}

/*
 * Base for result page factories; the final getKey ties every subclass to
 * ResultPageViewBase.factory.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;


public abstract class PageViewProviderBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return ResultPageViewBase.factory;
	}

}

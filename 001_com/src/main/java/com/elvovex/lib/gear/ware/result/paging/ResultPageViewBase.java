/*
 * Abstract result page host whose static key, a PageViewProvider, lets the view system build
 * ResultPageView instances; callers configure a page through setListener and setContext.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.ware.data.BatchSource;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ResultPageViewBase extends ViewHost {
	
	public static final ViewKey factory = new PageViewProvider();

	protected ResultPageViewBase(ViewCache context) {
		super(context);
	}
	
	public abstract void setListener(ResultListener resultListener);
	
	public abstract void setContext(BatchSource batchSource, IconSet iconSet);

}

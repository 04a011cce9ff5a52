/*
 * Base for list views; its single ListFactory instance is the ViewKey that ListFactoryBase.getKey
 * returns for every ListFactoryBase.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class BaseListView extends ViewHost {
	
	public static final ViewKey FACTORY = new ListFactory();
	
	protected BaseListView(ViewCache helper) {
		super(helper);
	}

}

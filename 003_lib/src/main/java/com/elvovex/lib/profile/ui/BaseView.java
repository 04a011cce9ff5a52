/*
 * Base for profile views; its single ProfileFactory instance is the ViewKey that
 * ProfileFactoryBase.getKey returns.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class BaseView extends ViewHost {

	public static final ViewKey FACTORY = new ProfileFactory();

	protected BaseView(ViewCache helper) {
		super(helper);
	}

}

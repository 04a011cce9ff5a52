/*
 * Abstract host for a single content component; FACTORY resolves to ContentViewFactory, whose
 * builder creates a ContentViewImpl.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class ContentViewBase extends ViewHost {

	public static final ViewKey FACTORY = new ContentViewFactory();
	
	protected ContentViewBase(ViewCache base) {
		super(base);
	}

	public abstract void setModel(Component model);
	
}

/*
 * Abstract view host bound to a ViewContent. ListViewFactory is its key, and ListViewProvider
 * builds ListPanel instances for it.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;


public abstract class ListView extends ViewHost {

	public static final ViewKey FACTORY = new ListViewFactory();

	protected ListView(ViewCache parent) {
		super(parent);
	}
	
    public abstract void bind(ViewContent logsList);
    
}

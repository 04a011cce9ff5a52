/*
 * A ViewHandle that exposes a Component through getView(), which DelegatingView forwards its calls
 * to.
 */
package com.elvovex.lib.ui.view;

import com.elvovex.lib.gui.container.Component;

public abstract class ViewHost extends ViewHandle {

	protected ViewHost(ViewCache cache) {
		super(cache);
	}
	
	public abstract Component getView();
	
}

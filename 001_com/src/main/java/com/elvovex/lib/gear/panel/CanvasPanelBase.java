/*
 * Abstract view host for canvas panels; its static key is the one every canvas builder reports
 * from getKey.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class CanvasPanelBase extends ViewHost {
	
	public static final ViewKey FACTORY = new CanvasPanelFactory();

	protected CanvasPanelBase(ViewCache context) {
		super(context);
	}
	
}

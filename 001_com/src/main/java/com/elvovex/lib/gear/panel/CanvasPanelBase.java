package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ComponentFactory;
import com.elvovex.lib.ui.layout.view.ViewComponent;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Base type for canvas panels; instances come from FACTORY through the view context.
 */
public abstract class CanvasPanelBase extends ViewComponent {
	
	public static final ComponentFactory FACTORY = new CanvasPanelFactory();

	protected CanvasPanelBase(ViewCache context) {
		super(context);
	}
	
}

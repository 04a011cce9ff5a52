package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ComponentFactory;
import com.elvovex.lib.ui.layout.view.ViewComponent;
import com.elvovex.lib.ui.layout.view.ViewContext;

/**
 * Base type for canvas panels; instances come from FACTORY through the view context.
 */
public abstract class CanvasPanelBase extends ViewComponent {
	
	public static final ComponentFactory FACTORY = new CanvasPanelFactory();

	protected CanvasPanelBase(ViewContext context) {
		super(context);
	}
	
}

/*
 * Abstract view host for panels made through the shared FACTORY key, whose factory chain builds
 * CropTool instances. Subclasses implement update with a DrawController.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

public abstract class StatusPanel extends ViewHost {

	public final static ViewKey FACTORY = new PanelFactory();

	protected StatusPanel(ViewCache cache) {
		super(cache);
	}
	
	public abstract void update(DrawController handler);
		
}

/*
 * Abstract view host for a panel that has to be told which draw controller to work on; its FACTORY
 * key yields, through ModuleFactory, a TimelinePanel.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

public abstract class AnimationModule extends ViewHost {
	
	// constants >

	public static final ViewKey FACTORY = new ModuleFactory();
	
	// methods >
	
	protected AnimationModule(ViewCache cache) {
		super(cache);
	}

	// events/callbacks >
	
	public abstract void setEditor(DrawController editor);
	
}

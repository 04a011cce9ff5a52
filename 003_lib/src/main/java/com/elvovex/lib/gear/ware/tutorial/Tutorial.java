package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The base of a "tutorial".
 */
public abstract class Tutorial extends Painter {

	/**
	 * Type to get the tutorial factory from.
	 */
	public final static ViewKey FACTORY = new TutorialFactory();
	
	protected Tutorial(ViewCache viewCache) {
		super(viewCache);
	}
	
}

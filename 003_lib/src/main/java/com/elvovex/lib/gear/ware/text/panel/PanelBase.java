package com.elvovex.lib.gear.ware.text.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The base class of a "panel".
 */
public abstract class PanelBase extends ViewHost {

	/**
	 * The factory constant to get an instance of these types from.
	 */
	public final static ViewKey FACTORY = new PanelFactory();
	
	protected PanelBase(ViewCache viewCache) {
		super(viewCache);
	}
	
}

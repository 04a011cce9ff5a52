package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.download.PackInfo;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Abstract map view that reacts to pack state; factory is the key under which its factory is
 * registered.
 */
public abstract class MapPanelBase2 extends ViewHost {
	
	public static final ViewKey factory = new MapPanelType();  

	// ---------------------------------------------------------

	protected MapPanelBase2(ViewCache cache) {
		super(cache);
	}
	
	// ---------------------------------------------------------
	
	/**
	 * Changes the state of this view to the given state.
	 * @param state the map state
	 */
	public abstract void setState(PackInfo state);

}

package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.ware.data.NamedReference;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Base class for multiple result items.
 * 
 */
public abstract class ResultPanel extends ViewHost {

	/**
	 * Shared panel type; every result panel factory reports this instance, so panels are looked up
	 * by it.
	 */
	public static final ViewKey type = new ResultPanelType();

	/**
	 * Creates the new text item.
	 */
	protected ResultPanel(ViewCache parent) {
		super(parent);
	}

	/**
	 * Refreshes this panel to show the given item.
	 */
	public abstract void update(NamedReference item);
	
}

package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.PanelType;
import com.elvovex.lib.base.ui.screen.ScreenContext;
import com.elvovex.lib.base.ui.screen.ScreenPanel;
import com.elvovex.lib.gear.ware.data.NamedReference;

/**
 * Base class for multiple result items.
 * 
 */
public abstract class ResultPanel extends ScreenPanel {

	/**
	 * Shared panel type; every result panel factory reports this instance, so panels are looked up
	 * by it.
	 */
	public static final PanelType type = new ResultPanelType();

	/**
	 * Creates the new text item.
	 */
	protected ResultPanel(ScreenContext parent) {
		super(parent);
	}

	/**
	 * Refreshes this panel to show the given item.
	 */
	public abstract void update(NamedReference item);
	
}

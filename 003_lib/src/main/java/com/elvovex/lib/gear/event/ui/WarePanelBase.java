package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Displays the template selections of a ware. The ware is set using resolve() and selections are
 * added using setSelection().
 */
public abstract class WarePanelBase extends ViewHost
{
	/**
	 * ViewFactory key.
	 */
	public static final ViewKey FACTORY = new WarePanelFactory2();

    protected WarePanelBase(ViewCache cache) {
    	super(cache);
	}

	abstract public void resolve(Session ware);
	
	/**
	 * Adds one row per call.
	 */
	abstract public void setSelection(Record template);    
    
	/**
	 * Removes all rows.
	 */
	abstract public void refresh();
}

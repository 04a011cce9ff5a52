package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Shows the details of a template.
 */
public abstract class WareDetailBase extends ViewHost 
{
	/**
	 * ViewFactory key.
	 */
	public static final ViewKey FACTORY = new WareDetailFactory();

    protected WareDetailBase(ViewCache cache) {
    	super(cache);
	}

	/**
	 * The view calls the listener when the user asks to edit.
	 */
	abstract public void setListener(WareChangeListener listener);

	abstract public void resolve(Session ware);
	
	/**
	 * A null template clears the view.
	 */
	abstract public void setSelection(Record template);
}

/*
 * Defines the contract for a cron schedule view: a getter and setter for the schedule, plus change
 * reporting through a CronListener. FACTORY is the key CronEditor resolves to obtain the default
 * implementation.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.schedule.CronSchedule;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/** Base abstraction for CronViews. */
public abstract class CronView extends ViewHost {

	public static final ViewKey FACTORY = new CronViewDescriptor();
	
	protected CronView(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(CronListener listener);
	
	public abstract CronSchedule getSchedule();
	
	public abstract void setSchedule(CronSchedule cron);

}

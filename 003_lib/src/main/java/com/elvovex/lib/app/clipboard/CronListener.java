/*
 * Change callback that a CronView implementation invokes when one of its fields is reselected.
 */
package com.elvovex.lib.app.clipboard;

public interface CronListener {
	
	public void onChanged();
	
}

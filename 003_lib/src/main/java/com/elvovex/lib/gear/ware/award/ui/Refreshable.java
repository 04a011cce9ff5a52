/*
 * Contract with a single no-argument refresh method.
 */
package com.elvovex.lib.gear.ware.award.ui;

public interface Refreshable {
	
	void refresh();

}

/*
 * Contract with two no-argument callbacks, refresh and tick, for implementers to define.
 */
package com.elvovex.lib.gear.ware.balloon;

public interface Refreshable {

	public void refresh();

	public void tick();
	
}

package com.elvovex.lib.gear.app;

/**
 * Interface implemented by components that can be refreshed
 * via the refresh registry.
 */
public interface Refreshable {

	/**
	 * Refreshes the component.
	 */
	public void update();

}

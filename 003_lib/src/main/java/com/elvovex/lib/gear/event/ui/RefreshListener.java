package com.elvovex.lib.gear.event.ui;

/**
 * A listener for refresh requests.
 */
public interface RefreshListener {

	public void onRefresh();
	
}

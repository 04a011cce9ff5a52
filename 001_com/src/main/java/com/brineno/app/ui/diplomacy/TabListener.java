/*
 * Told of tab selections by index and of refresh-button presses.
 */
package com.brineno.app.ui.diplomacy;

public interface TabListener {

	public void onTabSelected(int tab);
	public void onRefresh();
	
}

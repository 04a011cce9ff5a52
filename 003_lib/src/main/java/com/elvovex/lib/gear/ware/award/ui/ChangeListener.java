/*
 * Callback a WareView fires when its edit action runs. WarePanelListener implements it to reach
 * the panel's Notifier.
 */
package com.elvovex.lib.gear.ware.award.ui;

public interface ChangeListener {
	
	void onChanged();

}

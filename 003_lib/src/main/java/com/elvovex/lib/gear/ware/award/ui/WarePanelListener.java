/*
 * Bridge that WarePanel installs on its WareView. It forwards change events to the panel's current
 * Notifier, reading it at event time so later setListener calls take effect.
 */
package com.elvovex.lib.gear.ware.award.ui;

class WarePanelListener implements ChangeListener {

	final WarePanel owner;
	
	WarePanelListener(WarePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChanged() {
	    // just redirect to the end user
	    if (owner.listener != null) {
	        owner.listener.onChanged();	        
	    }
	}
	
}

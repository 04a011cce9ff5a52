package com.elvovex.lib.gear.event.ui;

/**
 * Passes detail-view changes on to the selector's listener, if one is set.
 */
class WareSelectorListener implements WareChangeListener {

	final WareSelector owner;
	
	WareSelectorListener(WareSelector owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChanged() {
		if (owner.listener != null) {
			owner.listener.onSelectionChanged();
		}
	}

}

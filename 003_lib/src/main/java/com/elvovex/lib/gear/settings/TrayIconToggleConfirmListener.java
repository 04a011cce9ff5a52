package com.elvovex.lib.gear.settings;

/**
 * Runs only on confirmation; rechecks the toggle before starting so startOrStop sees the enabling
 * state.
 */
class TrayIconToggleConfirmListener extends EmptyListener {
	final TrayIconToggleListener parent;
	
	TrayIconToggleConfirmListener(TrayIconToggleListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void start() {
		// enable toggle
		parent.owner.toggle.setChecked(true);
		// start the services
		parent.owner.startOrStop(parent.settings);
	}
}

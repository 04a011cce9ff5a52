package com.elvovex.lib.gear.account.avatar;

/**
 * Passes the view events on to the panel's listener.
 */
class SettingsPanelListener implements SettingsViewListener {
	
	final SettingsPanel panel;
	
	/**
	 * Reads panel.listener on every event rather than copying it, so a listener set later on the
	 * panel is still reached.
	 */
	SettingsPanelListener(SettingsPanel panel) {
		this.panel = panel;
	}
	
	/**
	 * Drops the event when the panel has no listener.
	 */
	@Override
	public void onActivate() {
		// pass on...
		if (panel.listener != null) {
			panel.listener.onActivate();
		}
	}
	
	@Override
	public void onDeactivate() {
		// pass on...
		if (panel.listener != null) {
			panel.listener.onDeactivate();
		}
	}

}

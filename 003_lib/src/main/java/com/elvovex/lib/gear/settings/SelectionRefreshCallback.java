/*
 * Refreshable2 callback that forwards each refresh to the owning settings panel's listener.
 */
package com.elvovex.lib.gear.settings;

class SelectionRefreshCallback implements Refreshable2 {

	final SettingsPanel owner;

	SelectionRefreshCallback(SettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void refresh() {
		owner.listener.refresh();
	}

}

/*
 * Forwards key-triggered actions in the panel's host field to the panel's change listener.
 */
package com.elvovex.lib.gear.proxy;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class HostFieldListener extends KeyActionAdapter {

	final ProxySettingsPanel owner;
	HostFieldListener(ProxySettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onTrigger() {
		owner.changeListener.onChange();
	}
	
}

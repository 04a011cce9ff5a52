/*
 * Passes each change reported by the proxy panel to the component's listener, skipping it while
 * none is set.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.proxy.ProxyChangeListener;

class ProxySettingsForwarder implements ProxyChangeListener {

	final ProxySettingsComponent owner;
	
	ProxySettingsForwarder(ProxySettingsComponent owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChange() {
		if (owner.listener != null) {
			owner.listener.onProxyChanged();
		}
	}
	
}

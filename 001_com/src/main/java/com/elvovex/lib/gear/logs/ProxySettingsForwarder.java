package com.elvovex.lib.gear.logs;

/**
 * Forwards skin change events to the component's listener, if any.
 */
class ProxySettingsForwarder implements ProxySettingsListener{

	final ProxySettingsComponent owner;
	
	ProxySettingsForwarder(ProxySettingsComponent owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSettingsChanged() {
		// The listener is optional, so events are dropped while it is unset.
		if (owner.listener != null) {
			owner.listener.onProxyChanged();
		}
	}
	
}

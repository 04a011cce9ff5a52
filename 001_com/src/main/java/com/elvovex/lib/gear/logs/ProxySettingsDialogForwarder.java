/*
 * Relays the dialog content's set and clear events to the dialog's current handler. Does nothing
 * while no handler is attached, as during dialog construction.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.net.connect.Proxy2;

class ProxySettingsDialogForwarder implements ServerListHandler {

	final ProxySettingsDialog owner;
	
	ProxySettingsDialogForwarder(ProxySettingsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void setServers(Proxy2 server) {
		if (owner.listener != null) {
			owner.listener.setSettings(server);
		}
	}
	
	@Override
	public void clearServers() {
		if (owner.listener != null) {
            owner.listener.clear();
        }
	}

}

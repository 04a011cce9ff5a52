/*
 * Relays record view events to the host's current listener, read at each event time.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.account.AccessRule;

class BanEditorHostListener implements RecordViewListener {

	final BanEditorHost host;
	
	BanEditorHostListener(BanEditorHost host) {
		this.host = host;
	}
	
	@Override
	public void onSelect(AccessRule ban) {
		// Events are dropped while the host has no listener.
		if (host.listener != null) {
			host.listener.onSelect(ban);
		}
	}

	@Override
	public void onRemove(AccessRule ban) {
		if (host.listener != null) {
			host.listener.onRemove(ban);
		}
	}
	
}

package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.account.Settings;

/**
 * Forwards view events to the host's listener; with none set they are dropped.
 */
class BanEditorHostListener implements RecordViewListener {

	final BanEditorHost host;
	
	BanEditorHostListener(BanEditorHost host) {
		this.host = host;
	}
	
	@Override
	public void onSelect(Settings ban) {
		if (host.listener != null) {
			host.listener.onSelect(ban);
		}
	}

	@Override
	public void onRemove(Settings ban) {
		if (host.listener != null) {
			host.listener.onRemove(ban);
		}
	}
	
}

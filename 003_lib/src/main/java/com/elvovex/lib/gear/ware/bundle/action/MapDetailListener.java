/*
 * Forwards select and cancel events from the ware panel to the page's selection listener. It reads
 * the field on every event, so a listener set later still receives events, and events are dropped
 * while none is set.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class MapDetailListener implements WareListener {

	final MapDetailPage page;
	
	MapDetailListener(MapDetailPage page) {
		this.page = page;
	}
	
	@Override
	public void onSelect(PackHandle item) {
		if (page.listener != null) {
			page.listener.onSelect(item);
		}
	}

	@Override
	public void onCancel(PackHandle item) {
		if (page.listener != null) {
			page.listener.onCancel(item);
		}
	}

}

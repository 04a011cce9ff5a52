/*
 * Turns a panel event into onChoose on the window's current handler, which is read at event time
 * and skipped while none is set.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class MapWindowRelay implements MapPanelListener {

	final MapWindow window;

	MapWindowRelay(MapWindow window) {
		this.window = window;
	}

	@Override
	public void onEvent(PackHandle pack) {
     	if (window.listener != null) {
     		window.listener.onChoose(pack);
     	}
	}

}

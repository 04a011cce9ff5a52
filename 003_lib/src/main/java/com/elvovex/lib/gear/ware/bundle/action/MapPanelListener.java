/*
 * Callback given the pack chosen in a map panel.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface MapPanelListener {

	public void onEvent(PackHandle map);
	
}

/*
 * Callback given the pack chosen in a MapWindow.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface MapWindowHandler {

	void onChoose(PackHandle pack);
	
}

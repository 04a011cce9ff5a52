/*
 * Callback given the pack acted on in the map screen.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface MapScreenListener {

	void onAction(PackHandle pack);
	
}

/*
 * Callback given the pack picked on the pending maps download page.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface PendingMapsListener {

	void onPick(PackHandle pack);
	
}

/*
 * Callback interface that receives the map picked from the pending maps list.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface PendingMapsCallback {

	public void onPendingSelected(PackHandle map);
}

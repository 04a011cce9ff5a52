/*
 * Callback interface that is told which map the user selected.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface MapSelectedListener {

	void onSelected(PackHandle map);
}

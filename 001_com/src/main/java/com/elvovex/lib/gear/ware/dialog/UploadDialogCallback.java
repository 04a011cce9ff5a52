package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.gear.ware.bundle.action.MapWindow;

/**
 * Receives the map picked in MapWindow.
 */
public interface UploadDialogCallback {

	void onDialogSelected(PackHandle map);
}

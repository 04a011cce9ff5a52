package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.gear.ware.pack.PackHandle;

/**
 * Receives the map picked in UploadDialog.
 */
public interface UploadDialogCallback {

	void onDialogSelected(PackHandle map);
}

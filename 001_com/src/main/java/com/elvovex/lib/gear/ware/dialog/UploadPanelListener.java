/*
 * Callback interface that is told which map has been uploaded.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface UploadPanelListener {

	public void onUploaded(PackHandle map);
}

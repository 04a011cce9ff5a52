/*
 * Controller for the map download screen. It handles closing the screen and receives a loaded
 * realm with the pack it came from.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface MapDownloadController {

	public void onClose();
	
	public void onMapSelected(Realm realm, PackHandle campaignData, ByteValue progress);
	
}

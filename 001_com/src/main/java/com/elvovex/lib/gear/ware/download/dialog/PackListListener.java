package com.elvovex.lib.gear.ware.download.dialog;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

/**
 * Told which installed map was picked in a pack list: a pack and the key of one of its sheets
 * (scenarios), or a whole campaign pack. Written from its implementer (the map download menu's
 * listener).
 */
public interface PackListListener {

	public void onPackSelected(PackHandle pack, ByteValue sheet);

	public void onCampaignSelected(PackHandle pack);

}

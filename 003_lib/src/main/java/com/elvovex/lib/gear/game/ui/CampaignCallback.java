package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

/**
 * Told the outcome of a campaign selection: the chosen campaign pack, or a cancel.
 */
public interface CampaignCallback {

	public void onCampaign(PackHandle pack);

	public void onCancel();

}

/*
 * Campaign selection callback that passes a chosen campaign pack to the observer's view method;
 * cancelling does nothing.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.game.ui.CampaignCallback;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class ViewListener implements CampaignCallback {

	private final ConfirmAction owner;

	ViewListener(ConfirmAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCampaign(PackHandle pack) {
		owner.owner.warePage.view(pack);
	}
	
	@Override
	public void onCancel() {
	}

}

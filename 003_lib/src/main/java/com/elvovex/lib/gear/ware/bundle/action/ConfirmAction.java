/*
 * Button listener that, when started, completes the optional task and then opens campaign
 * selection for the panel's current pack. It reports the chosen campaign through a ViewListener.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.game.ui.CampaignSelector;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ConfirmAction extends HandleAdapter {

	final Task callback;

	final WareDetailPanel owner;
	
	ConfirmAction(WareDetailPanel owner, Task callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void start() {
		if (callback != null) {
			callback.complete();
		}

		// opens campaign selection
		CampaignSelector.selectCampaign(owner.service, owner.ware.getPack().getPack(), new ViewListener(this));
	}
	
}

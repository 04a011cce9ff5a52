/*
 * Handles a press on a HUD item. It shows the tutorial step for the stored id, then plays the lead
 * sound, stopping it first on desktop platforms. Finally it tells the panel's SlideListener which
 * item index was chosen.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ItemClickAction extends HandleAdapter {

	final HudPanel panel;
	final Id callback;
	final int index;
	
	ItemClickAction(HudPanel panel, Id callback, int index) {
		super();
		this.panel = panel;
		this.callback = callback;
		this.index = index;
	}

	@Override
	public void start() {
		Tutorials.show(callback);
		if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
			panel.getHost().getFlowState().getLeadSound().stop();
		}
		panel.getHost().getFlowState().getLeadSound().play();
		panel.controller.onSlide(index);
	}

}

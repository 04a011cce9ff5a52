package com.brineno.app.dialogs;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.CampaignState;
import com.elvovex.lib.base.layout.widget.control.basic.Action;
import com.elvovex.lib.gear.ware.dialog.BundleUploadDialog;

/**
 * Uploads only after verification. A copy of the bundle is written out together with the bundle
 * file, then passed to the upload dialog.
 */
class UploadAction extends Action {
	
	final ScenarioEditorPanel panel;

	UploadAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void perform() {
		if (panel.verify()) {
			BundleUploadDialog.show(BrineNoApp.getSettings(), ModuleLoader.getInstance().writeScenario(CampaignState.copyOf(panel.game.getBundle()), panel.game.getBundleFile()));
		}
	}

}

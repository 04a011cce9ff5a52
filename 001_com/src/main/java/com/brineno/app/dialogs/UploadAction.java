/*
 * Verifies the editor's bundle and, only if that passes, opens the upload dialog with a module
 * that ModuleLoader loads from CampaignState.copyOf of the bundle and from the bundle file.
 */
package com.brineno.app.dialogs;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.CampaignState;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.dialog.BundleUploadDialog;

class UploadAction extends HandleAdapter {
	
	final ScenarioEditorPanel panel;

	UploadAction(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void start() {
		if (panel.verify()) {
			BundleUploadDialog.show(BrineNoApp.getSettings(), ModuleLoader.getInstance().load(CampaignState.copyOf(panel.game.getBundle()), panel.game.getBundleFile()));
		}
	}

}

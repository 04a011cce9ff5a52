package com.brineno.app.dialogs;

import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.brineno.app.main.BrineNoApp;

/**
 * Receives the updated packs and builds a new bundle from the first one.
 */
class PackBuildListener implements com.elvovex.lib.ui.control.PackListener {

	final UpdateGraphicsAction owner;
	
	PackBuildListener(UpdateGraphicsAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPacks(com.elvovex.lib.boot.base.pack.PackEntry[] packs) {
		// A null or empty pack list does nothing, and no progress dialog is opened.
		if ((packs != null) && (packs.length >= 1)) {
			// Only the first entry is used; any further entries are ignored.
			final com.elvovex.lib.boot.base.pack.PackEntry buildPack = packs[0];
			
			// pack update callback...
			final OptionMenu progressDialog = Alerts.showProgress(Messages.translate("updating[i18n]: updating")+"...");
					
			// generate bundle...
			com.brineno.app.bundle.BundleWriter.generate(
					new PackUpdateCallback(this, progressDialog), 
					buildPack, 
					BrineNoApp.getSettings().getWare().getCache().getRoot(), 
					com.elvovex.lib.gear.ware.download.PackProp.create());
		}
	}
	
}

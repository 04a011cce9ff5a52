/*
 * Starts a bundle build from the first chosen pack-build file and shows a progress dialog, which
 * PackUpdateCallback closes on success or failure. The bundle is generated under the host account
 * with a new PackId from Suid.create, so each build gets its own id.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.ware.download.PackId;

/**
 * Receives the chosen pack-build files and builds a new bundle from the first one.
 */
class PackBuildListener implements FilesCallback {

	final UpdateGraphicsAction owner;
	
	PackBuildListener(UpdateGraphicsAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFiles(StoredResource[] packs) {
		// A null or empty selection returns without showing progress; any files after the first
		// are ignored.
		if ((packs != null) && (packs.length >= 1)) {
			final StoredResource buildPack = packs[0];
			
			// pack update callback...
			final OptionMenu progressDialog = Alerts.showProgress(Messages.translate("updating[i18n]: updating")+"...");
					
			// generate bundle...
			com.brineno.app.bundle.BundleWriter.generate(
					new PackUpdateCallback(this, progressDialog), 
					buildPack, 
					BrineNoApp.getSettings().getManager().getHost().getAccount(), 
					new PackId(Suid.create()));
		}
	}
	
}

/*
 * Checks that the chosen file is a message bundle and reads its locale from the file. It then
 * shows an uploading status and loads the file's text into an UploadListener. A wrong file gets a
 * failure dialog, and a null or empty selection, a cancel, does nothing.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.i18n.BundleMessages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.boot.handle.StoredResource;

class UploadFileCallback implements FilesCallback {
	
	final UploadBundleAction owner;
	
	UploadFileCallback(UploadBundleAction owner) {
		this.owner = owner;
	}
	
	// -- FilesCallback --
	
	@Override
	public void onFiles(StoredResource[] files) {
		// not cancel?
		if ((files != null) && (files.length >= 1)) {
			// bundle
			StoredResource bundle = files[0];
			// A null locale from parsing is carried on, and UploadLocaleCallback treats a null
			// language as the default bundle.
			if (BundleMessages.isBundle(bundle)) {
				// get locale
				Locale locale = BundleMessages.parseLocale(bundle);
				
				// status
				TextBlock statusLabel = Alerts.createText(Messages.translate("uploading[i18n]: uploading") + "...");
				
				// load file
				BundleMessages.load(new UploadListener(this, locale, statusLabel), bundle);
			} else {
				Alerts.showDialog(MessageType.FAILURE, "Wrong File", "You have selected the wrong file, please make sure you select a {BOLD}msg_bundle*.properties{/BOLD} file.");
			}
		}
	}
	
}

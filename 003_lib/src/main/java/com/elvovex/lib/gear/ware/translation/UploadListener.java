/*
 * Carries one upload's locale and status label through its steps. upload applies the loaded text
 * to the translation for that locale. finish and fail2, called here or by later callbacks, refresh
 * the status label and then show the outcome.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class UploadListener extends ThreadSafeCallback {
	
	final UploadFileCallback owner; 
	final Locale language; 
	final TextBlock statusLabel;
	
	UploadListener(UploadFileCallback owner, Locale language, TextBlock statusLabel) {
		this.owner = owner;
		this.language = language;
		this.statusLabel = statusLabel;
	}
	
	// -- ThreadSafeCallback --
	
	@Override
	public void onSucceed(Object data) {
		// The loaded data is taken to be the bundle's text.
		String bundleMessages = (String) data;
		
		// now upload
		upload(bundleMessages);
	}
	
	@Override
	public void onFail(Exception e) {
		fail2(e);
	}
	
	// -- public methods --
	
	public void upload(String bundleMessages) {
		// UploadLocaleCallback receives the same text so it can apply it again to further locales.
		owner.owner.owner.translation.loadNamed(new UploadLocaleCallback(this, bundleMessages), bundleMessages, language);
	}
	
	// -- internal methods --
	
	final void finish() {
		statusLabel.refresh();
		Alerts.showDialog(MessageType.SUCCESS, Messages.translate("UploadSuccessful[i18n]: Upload Successful"), Messages.translate("UploadSuccessfulMessageBundleETC[i18n]: The message bundle file has been successfully uploaded and applied."));
	}
	
	final void fail2(Exception e) {
		statusLabel.refresh();
		Alerts.showError(e);
	}
	
}

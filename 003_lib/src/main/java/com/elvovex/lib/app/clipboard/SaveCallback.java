/*
 * Completes the asynchronous write started by SaveFileListener and refreshes the progress dialog
 * in both outcomes. On success it posts a translated confirmation to the session, if there is one.
 * On failure it shows the exception in an error alert.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class SaveCallback extends ThreadSafeVoidCallback {

	final SaveFileListener listener;
	final TextBlock progressDialog;
	
	SaveCallback(SaveFileListener listener, TextBlock progressDialog) {
		this.listener = listener;
		this.progressDialog = progressDialog;
	}
			
	@Override
	public void onSucceed() {
		progressDialog.refresh();
		if (listener.desktop != null) {
			listener.desktop.getState().setMessage((CharSequence) Messages.translate("SavedToFile[i18n]: Saved to File"));
		}
	}

	@Override
	public void onFail(Exception e) {
		progressDialog.refresh();
		Alerts.showError(e);
	}

}

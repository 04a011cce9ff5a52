/*
 * Second step of the verification request. Once the user topic cache loads, onSucceed casts the
 * value to a FolderCache and posts a fixed verification request through it, with
 * RequestSentCallback handling the result. A failure refreshes the progress text and shows the
 * error.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.mail.cache.FolderCache;

class RequestCallback extends ThreadSafeCallback {

	final TextBlock progress;
	final VerifyRequestCallback callback;
	
	RequestCallback(VerifyRequestCallback callback, TextBlock progress) {
		this.callback = callback;
		this.progress = progress;
	}

	public void sendRequest(FolderCache mail) {
		mail.listWithSort(new RequestSentCallback(this), "{BOLD}Request{/BOLD}: Verification{WRAP}{WRAP}I would like my account to be verified. Thank you!", null, null);
	}
	
	@Override
	public void onFail(Exception exception) {
		progress.refresh();
		Alerts.showError(exception);
	}

	@Override
	public void onSucceed(Object value) {
		sendRequest((FolderCache)value);
	}

}

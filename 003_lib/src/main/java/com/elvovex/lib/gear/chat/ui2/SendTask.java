/*
 * Ends a send: both outcomes refresh the progress text; success empties the editor, and failure
 * shows the error and leaves the text in place.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

class SendTask extends ThreadSafeVoidCallback {

	final SendAction owner;
	final TextBlock progress;
	
	SendTask(SendAction owner, TextBlock progress) {
		this.owner = owner;
		this.progress = progress;
	}
	
	@Override
	public void onSucceed() {
		progress.refresh();
		owner.owner.editor.replaceText("");
	}
	
	@Override
	public void onFail(Exception exception) {
		progress.refresh();
		Alerts.showError(exception);
	}
	
}

/*
 * Receives the outcome of a generate request. Both paths close the busy dialog first; success then
 * copies the returned strings to the clipboard, and failure shows an error.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

class GenerateCallback extends ThreadSafeCallback {
	final TextBlock busyDialog;
	final GenerateAction action;
	
	GenerateCallback(GenerateAction action, TextBlock busyDialog) {
		super();
		this.action = action;
		this.busyDialog = busyDialog;
	}

	public void showResult(String[] result) {
		// close dialog
		busyDialog.refresh();
		
		// print result
		StringBuilder buffer = new StringBuilder(result.length * 40);
		for (int i = 0; i < result.length; i++) {
			buffer.append(result[i]).append("\r\n");
		}
		
		// copy to clipboard
		BootController.systemInfo.getClipboard().setName(buffer.toString());
	}

	@Override
	public void onFail(Exception e) {
		// close dialog
		busyDialog.refresh();
		
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object result) {
		showResult((String[])result);
	}
	
}

package com.brineno.app.screen;

import com.elvovex.lib.base.layout.Dialogs;
import com.elvovex.lib.base.layout.ProgressDialog;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.gear.ware.pack.PackHandle;

/**
 * Main-thread callback whose only job is to close the progress dialog, and to show the error if
 * the operation failed.
 */
class DialogCloseCallback extends MainThreadCallback {
	
	final EditorMenuActions owner;
	final ProgressDialog dialog;
	
	DialogCloseCallback(EditorMenuActions owner, ProgressDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	public void onSaved(PackHandle result) {
		// close the dialog
		this.dialog.close();
	}
	
	/**
	 * The dialog closes before the error shows, so the two never stack.
	 */
	@Override
	public void doError(Exception error) {
		// close the dialog
		this.dialog.close();
		
		Dialogs.showError(error);
	}

	@Override
	public void doResult(Object result) {
		this.onSaved((PackHandle)result);
	}
	
}

/*
 * Passes selected files to the dialog's callback as it stands at selection time; with no callback
 * set, the selection is dropped.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.handle.StoredResource;

class FileOpenDialogListener implements FilesSelectedListener {
	
	final FileOpenDialog dialog;

	FileOpenDialogListener(FileOpenDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFilesSelected(StoredResource[] files) {
		if (dialog.callback != null) dialog.callback.onFiles(files);
	}

}

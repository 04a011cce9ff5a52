package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.handle.StoredResource;

/**
 * The listener for accepting selected files.
 */
public interface FilesSelectedListener {

	/** Called with the files selected by the user, or null if the selection was cancelled. */
	public void onFilesSelected(StoredResource files[]);
}

package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.handle.StoredResource;

/**
 * A callback interface for a request for loading certain files.
 */
public interface FilesCallback {

	/** Gets called with the accepted files. */
	public void onFiles(StoredResource[] files);
}

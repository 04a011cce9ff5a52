package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.handle.StoredResource;

/**
 * A callback interface for a request for loading certain content.
 */
public interface DataCallback {

	/** Gets called when the content has been loaded. */
	public void onData(byte[] data, StoredResource file);
	
	/** Gets called on error while trying to load content. */
	public void onError(Exception error);
}

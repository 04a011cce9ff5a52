package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.StoredResource;

/**
 * A callback interface for a request for loading certain content.
 */
public interface ResourceCallback {

	/** Gets called when the resource has been loaded. */
	public void onResource(Bitmap resource, StoredResource file);
	
	/** Gets called on error while trying to load content. */
	public void onError(Exception error);
}

/*
 * Entry point for loading: opens the file dialog and routes the selection through LoadCallback to
 * the given listener.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.boot.handle.StoredResource;

public final class LoadingHelper {

	public static void load(LoadListener callback, StoredResource file) {
		// Same as loadWithCallback with forceCallback set to false.
		loadWithCallback(callback, file, false);
	}

	public static void loadWithCallback(LoadListener callback, StoredResource file, boolean forceCallback) {
		// open file dialog...
		FileOpenDialog.openFile(new LoadCallback(callback), file, forceCallback);
	}

}

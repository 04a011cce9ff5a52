package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.app.clipboard.DataCallback;
import com.elvovex.lib.app.clipboard.FileOpenDialog;

/**
 * Triggers loading of an image file.
 */
public final class ImageFileLoader {
	
	/** 
	 * Opens a file and checks it against the options restrictions. Will perform optimization on the image.
	 * 
	 * @param callback the callback handler that is notified of chosen image.
	 * @param original the default file for selection.
	 * @param optimize the optimize flag passed on to the file dialog.
	 * @param options the image size and file size restrictions.
	 */
	public static void loadFile(ImageLoadCallback callback, StoredResource original, boolean optimize, TileBuilder options) {
		// Wraps the callback so file type, size and dimension checks and optimization run before
		// it is invoked.
		DataCallback callback2 = new ImageFileDataCallback(options, callback);
		// The optimize flag goes to the dialog; optimization itself always runs in the data
		// callback.
		FileOpenDialog.openFile(callback2, original, optimize);
	}
	
}

/*
 * Entry point that opens the file dialog and sends the returned bytes through ImageDataValidator
 * to the given listener.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.app.clipboard.FileOpenDialog;

public final class ImageLoader {
	
	public static void loadImage(ImageLoadListener listener, StoredResource source, boolean readOnly, TileBuilder settings, boolean allowAnimation) {
		// A new validator is created on each call, so each dialog carries its own limits and
		// listener.
		FileOpenDialog.openFile(new ImageDataValidator(settings, allowAnimation, listener), source, readOnly);
	}
	
}

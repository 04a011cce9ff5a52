/*
 * Opens a file dialog for the given file and read-only flag, with an ImageValidator built from
 * context that reports to the callback.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.app.clipboard.FileOpenDialog;

public final class ContentLoader {

	public static void load(ValidationListener callback, StoredResource file, boolean readOnly, TileBuilder context) {
		FileOpenDialog.openFile(new ImageValidator(context, callback), file, readOnly); 
	}
	
}

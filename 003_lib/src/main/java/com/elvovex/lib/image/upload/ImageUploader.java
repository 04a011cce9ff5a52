/*
 * Entry point for uploads: wraps the callback in an ImageUploadValidator with the given settings
 * and opens a file dialog that feeds it. The optimize flag goes only to the dialog.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.tile.TileBuilder;

/**
 * Handles image uploading.
 * 
 */
final public class ImageUploader {

	public static void uploadImage(ImageFileCallback callback, StoredResource location, boolean optimize, TileBuilder settings) {
		ImageUploadValidator validator = new ImageUploadValidator(settings, callback);
		FileOpenDialog.openFile(validator, location, optimize);
	}

}

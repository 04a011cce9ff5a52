/*
 * Supplies the model's current image to the clipboard menu on demand; each get reads it anew, so
 * it returns null while no image is set.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.collection.ObjectSupplier;

/** The content provider returns the image. */
class ImageContentProvider implements ObjectSupplier {
	final DefaultImageModel model;

	ImageContentProvider(DefaultImageModel model) {
		this.model = model;
	}

	public Surface getContent() {
		return model.getFile();
	}

	@Override
	public Object get() {
		return getContent();
	}

}

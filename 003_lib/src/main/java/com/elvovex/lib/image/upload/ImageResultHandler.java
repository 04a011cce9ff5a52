/*
 * Callback for an accepted image and the resource it was loaded from.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Picture2;

public interface ImageResultHandler {
	
	public void onImageResult(Picture2 image, StoredResource source);
	
}

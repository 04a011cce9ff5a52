/*
 * Single-method image result callback with the same shape as ImageResultHandler, declared as a
 * separate type.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Picture2;

public interface ImageResultListener {
	
	public void onImageResult(Picture2 image, StoredResource source);
	
}

/*
 * Receives the outcome of an image load: either a validated image with its source, or an
 * exception.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Picture2;

public interface ImageLoadListener {
	
	public void onImageResult(Picture2 image, StoredResource source);
	public void onError(Exception ex);
	
}

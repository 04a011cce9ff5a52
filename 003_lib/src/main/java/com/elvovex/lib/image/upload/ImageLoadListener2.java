/*
 * Callback through which ImageUploadCallback hands on a newly loaded clip and the resource it came
 * from.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Clip;

/**
 * Listener for image callbacks.
 * 
 */
public interface ImageLoadListener2 {

	void onImageReady(Clip emoticon, StoredResource location);
	
}

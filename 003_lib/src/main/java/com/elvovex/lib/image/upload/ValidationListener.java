/*
 * Receives ImageValidator output: an optimized Toon and its location, both null when no data was
 * read.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Toon;

/**
 * Listener for image callbacks.
 * 
 */
public interface ValidationListener {

	void onValidated(Toon tile, StoredResource location);
	
	void onError(Exception exc);

}

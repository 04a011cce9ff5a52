package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Clip;

/**
 * Used to receive image data.
 */
public interface ImageFileCallback {

	/** Handler receives the image data.
	 * @param data the image data or null if raw-data only.
	 * @param raw the raw source data or null if no raw data. */
	public void onSuccess(Clip data, StoredResource raw);
	
	/** Called in case of an error. */
	public void onError(Exception e);
	
}

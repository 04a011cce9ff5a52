package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Film;

/**
 * Used for handler of image data.
 */
public interface ImageLoadCallback {

	/** Handler receives the image data.
	 * @param data the image data or null if raw-data only.
	 * @param raw the raw source data or null if no raw data. */
	public void onSuccess(Film data, StoredResource raw);

	/** Called in case of an error. */
	public void onError(Exception e);

}

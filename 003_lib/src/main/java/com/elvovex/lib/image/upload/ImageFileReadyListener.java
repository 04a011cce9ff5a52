package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Film;

/** Used to react to changes in the image. */
public interface ImageFileReadyListener {

	/** The image has been chosen.
	 * @param data the chosen image.
	 * @param rawData the (raw) source data or null if no source data.
	 * */
	public void onFileChosen(Film data, StoredResource rawData);
	
}

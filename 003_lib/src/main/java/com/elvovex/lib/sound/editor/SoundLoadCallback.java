package com.elvovex.lib.sound.editor;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Tune;

/**
 * Result of a load: onLoaded with a null sound means the user cancelled, and onError carries
 * format or read failures.
 */
public interface SoundLoadCallback {

	/**
	 * Called when the sound has been loaded.
	 * @param sound that was loaded.
	 * @param file from where the sound was loaded (or null as no file involved).
	 */
	void onLoaded(Tune sound, StoredResource file);
	
	/**
	 * Called in case of an error.
	 * @param e to show.
	 */
	void onError(Exception e);

}

package com.elvovex.lib.sound.editor;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Tune;

/**
 * Listener told of each sound loaded successfully; the file may be null.
 */
public interface SoundLoadedListener {
	
	/**
	 * Called when the sound has been loaded.
	 * @param sound that was loaded.
	 * @param file from where the sound was loaded (or null as no file involved).
	 */
	void onLoaded(Tune sound, StoredResource file);

}

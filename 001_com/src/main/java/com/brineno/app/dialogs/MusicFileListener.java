package com.brineno.app.dialogs;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.sound.editor.SoundLoadedListener;

/**
 * Keeps the last music file chosen in any music dialog, so the next dialog's browse opens there
 * (as the other part's music dialog keeps its shared last directory).
 */
class MusicFileListener implements SoundLoadedListener {

	/** The last music file loaded; null until one is. */
	static StoredResource lastFile;

	@Override
	public void onLoaded(Tune sound, StoredResource file) {
		// A sound not loaded from a file leaves the last file as it was.
		if (file != null) {
			lastFile = file.getCopy();
		}
	}

}

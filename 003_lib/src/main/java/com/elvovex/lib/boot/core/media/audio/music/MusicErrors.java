package com.elvovex.lib.boot.core.media.audio.music;

import com.elvovex.lib.boot.exception.GeneralException;

/**
 * Failures reported to music load callbacks.
 */
public final class MusicErrors {

	/** The music data is not available (not retained, or no data). */
	public static final Exception UNAVAILABLE = new GeneralException("Music is not available.");

	private MusicErrors() {
	}

}

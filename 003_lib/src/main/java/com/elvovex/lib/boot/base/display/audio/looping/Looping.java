package com.elvovex.lib.boot.base.display.audio.looping;

import com.elvovex.lib.boot.display.audio.Audio;

/**
 * A music, which may play looping.
 */
public interface Looping extends Audio {

	/**
	 * A silent music; may be used as a safe default.
	 */
	public static final Looping NONE = new SilentLooping();

	/**
	 * True if the music repeats when it reaches its end.
	 */
	public boolean isLooping();

}

package com.elvovex.lib.boot.base.display.audio.background;

import com.elvovex.lib.boot.display.audio.Audio;

/**
 * A sound (played once per play call).
 */
public interface Background extends Audio {

	/**
	 * A silent sound; may be used as a safe default.
	 */
	public static final Background NONE = new SilentBackground();

}

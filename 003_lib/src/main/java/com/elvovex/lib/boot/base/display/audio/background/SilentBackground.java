package com.elvovex.lib.boot.base.display.audio.background;

/**
 * A sound that plays nothing.
 */
final class SilentBackground implements Background {

	@Override
	public float getVolume() {
		return 0.0f;
	}

	@Override
	public void setVolume(float volume) {
		// nothing...
	}

	@Override
	public void play() {
		// nothing...
	}

	@Override
	public void retain() {
		// nothing...
	}

	@Override
	public void release() {
		// nothing...
	}

}

package com.elvovex.lib.boot.base.display.audio.looping;

/**
 * A music that plays nothing.
 */
final class SilentLooping implements Looping {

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
	public boolean isLooping() {
		return false;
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

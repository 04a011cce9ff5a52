package com.elvovex.lib.boot.base.media.audio.sound;

/**
 * A sound that plays nothing.
 */
final class SilentAudioHandle implements AudioHandle {

	@Override
	public float getVolume() {
		return 0.0f;
	}

	@Override
	public void setVolume(float volume) {
		// nothing...
	}

	@Override
	public void stop() {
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

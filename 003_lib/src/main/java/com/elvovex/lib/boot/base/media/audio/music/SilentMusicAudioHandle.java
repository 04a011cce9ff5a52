package com.elvovex.lib.boot.base.media.audio.music;

/**
 * A music that plays nothing.
 */
final class SilentMusicAudioHandle implements MusicAudioHandle {

	@Override
	public float getVolume() {
		return 0.0f;
	}

	@Override
	public void setVolume(float volume) {
		// nothing...
	}

	@Override
	public boolean isPlaying() {
		return false;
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

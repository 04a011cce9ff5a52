package com.elvovex.lib.boot.api.media.audio.music;

import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.base.media.audio.music.MusicAudioHandle;

/**
 * Base of a platform music: keeps the volume (0 to 1) and the reference count, and leaves playing,
 * stopping and freeing to the platform's hooks.
 */
public abstract class AbstractMusic implements MusicAudioHandle {

	/** The audio output the music was loaded for. */
	private final Handle device;
	private float volume = 1f;
	private int refCount = 1;

	protected AbstractMusic(Handle device) {
		this.device = device;
	}

	@Override
	public final float getVolume() {
		return volume;
	}

	@Override
	public final void setVolume(float volume) {
		if (volume < 0) {
			volume = 0;
		} else if (volume > 1) {
			volume = 1;
		}
		this.volume = volume;
		applyVolume(volume);
	}

	/**
	 * Plays the music once from where it stands.
	 */
	public final void play() {
		onStart();
	}

	/**
	 * Plays the music from where it stands, starting over each time it reaches its end.
	 */
	public final void loop() {
		onLoop();
	}

	@Override
	public final boolean isPlaying() {
		return isPlayingNow();
	}

	@Override
	public final void stop() {
		onStop();
	}

	@Override
	public final void retain() {
		refCount++;
	}

	@Override
	public final void release() {
		refCount--;
		if (refCount == 0) {
			onRelease();
		}
	}

	protected abstract void onStart();

	protected abstract void onLoop();

	protected abstract boolean isPlayingNow();

	protected abstract void applyVolume(float volume);

	protected abstract void onStop();

	protected abstract void onRelease();

}

package com.elvovex.lib.boot.api.media.audio.sound;

import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.base.display.audio.background.Background;
import com.elvovex.lib.boot.base.media.audio.sound.AudioHandle;

/**
 * Base of a platform sound: keeps the volume (0 to 1) and the reference count, and leaves playing,
 * stopping and freeing to the platform's hooks.
 */
public abstract class AbstractSound implements AudioHandle, Background {

	/** The audio output the sound was loaded for. */
	private final Handle device;
	private float volume = 1f;
	private int refCount = 1;

	protected AbstractSound(Handle device) {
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
		updateVolume(volume);
	}

	/**
	 * Plays the sound at the current volume and normal pitch.
	 */
	public final void play() {
		play(volume, 1.0f);
	}

	@Override
	public final void stop() {
		halt();
	}

	@Override
	public final void retain() {
		refCount++;
	}

	@Override
	public final void release() {
		refCount--;
		if (refCount == 0) {
			dispose();
		}
	}

	protected abstract void play(float volume, float pitch);

	protected abstract void updateVolume(float volume);

	protected abstract void halt();

	protected abstract void dispose();

}

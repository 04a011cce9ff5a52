package com.elvovex.lib.boot.engine.display.touch.handler;

import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.display.audio.Audio;

/**
 * Base of an audio that acts through hooks: keeps the volume (0 to 1) and the reference count,
 * and leaves playing (onClick with volume and pitch), volume changes (onUpdate) and stopping
 * (onCancel, on the last release) to the subclass.
 */
public abstract class TouchHandler implements Audio {

	/** The audio output the audio belongs to; may be null. */
	private final Handle device;
	private float volume = 1f;
	private int refCount = 1;

	protected TouchHandler(Handle device) {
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
		onUpdate(volume);
	}

	/**
	 * Plays at the current volume and normal pitch.
	 */
	@Override
	public final void play() {
		onClick(volume, 1.0f);
	}

	@Override
	public final void retain() {
		refCount++;
	}

	@Override
	public final void release() {
		refCount--;
		if (refCount == 0) {
			onCancel();
		}
	}

	protected abstract void onClick(float volume, float pitch);

	protected abstract void onUpdate(float volume);

	protected abstract void onCancel();

}

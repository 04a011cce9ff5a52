/*
 * Base for music objects that keeps volume, a paused flag and a use count, and routes each public
 * call to one abstract hook. Volume is clamped to [0, 1] before applyVolume. play clears paused
 * before onStart, and pause sets it before onPause. The release that brings the count to zero
 * calls onRelease.
 */
package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.audio.Handle;

public abstract class AbstractMusic implements MusicAudio {
	
	private Handle handle;
	private float volume = 1f;
	private boolean paused = false;
	private int useCount = 1;

	public AbstractMusic(Handle handle) {
		this.handle = handle;
	}
	
	@Override
	public final float getVolume() {
		return this.volume;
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

	protected abstract void applyVolume(float volume);
	
	@Override
	public final void play() {
		this.paused = false;
		onStart();
	}
	
	protected abstract void onStart();

	@Override
	public final void pause() {
		this.paused = true;
		onPause();
	}
	
	protected abstract void onPause();
	
	@Override
	public final boolean isPlaying() {
		return isPlayingNow();
	}
	
	protected abstract boolean isPlayingNow();
	
	@Override
	public final boolean isPaused() {
		// True only when isPlayingNow reports playing and pause has not been called since the last
		// play or setLooping.
		return isPlaying() && !this.paused;
	}

	@Override
	public final void stop() {
		// stop has no hook of its own; it only clears the paused flag and calls
		// applyLooping(false).
		setLooping(false);
	}

	@Override
	public final void setLooping(boolean looping) {
		this.paused = false;
		applyLooping(looping);
	}
	
	protected abstract void applyLooping(boolean looping);

	@Override
	public final void retain() {
		useCount++;
	}

	@Override
	public final void release() {
		useCount--;
		if (useCount == 0) {
			onRelease();
		}
	}

	protected abstract void onRelease();

}

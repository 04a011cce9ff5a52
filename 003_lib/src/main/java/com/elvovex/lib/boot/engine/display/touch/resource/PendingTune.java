package com.elvovex.lib.boot.engine.display.touch.resource;

import com.elvovex.lib.boot.api.media.audio.music.AbstractMusic;
import com.elvovex.lib.boot.base.media.audio.sound.AudioHandle;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Handle of a tune that is still loading: volume changes and stop are kept until the music has
 * loaded, then applied to it; music that loads after a stop or the last release is freed unplayed.
 */
public final class PendingTune extends Callback implements AudioHandle {

	final Object lock = new Object();
	private float volume;
	private AbstractMusic music;
	private boolean stopped = false;
	private int refCount = 1;

	public PendingTune(float volume) {
		this.volume = clamp(volume);
	}

	static float clamp(float volume) {
		return volume < 0 ? 0 : (volume > 1 ? 1 : volume);
	}

	@Override
	public float getVolume() {
		return volume;
	}

	@Override
	public void setVolume(float volume) {
		synchronized (lock) {
			this.volume = clamp(volume);
			if (music != null) {
				music.setVolume(this.volume);
			}
		}
	}

	@Override
	public void stop() {
		synchronized (lock) {
			stopped = true;
			if (music != null) {
				music.stop();
			}
		}
	}

	@Override
	public void retain() {
		synchronized (lock) {
			refCount++;
		}
	}

	@Override
	public void release() {
		synchronized (lock) {
			refCount--;
			if (refCount == 0) {
				stopped = true;
				if (music != null) {
					music.release();
					music = null;
				}
			}
		}
	}

	@Override
	public void succeed(Object result) {
		AbstractMusic loaded = (AbstractMusic) result;
		synchronized (lock) {
			if (stopped) {
				loaded.release();
			} else {
				music = loaded;
				loaded.setVolume(volume);
				loaded.play();
			}
		}
	}

	@Override
	public void fail(Exception e) {
		Log.warn(e, "Error loading tune.");
	}

}

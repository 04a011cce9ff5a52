package com.elvovex.lib.boot.engine.display.touch.resource;

import com.elvovex.lib.boot.base.media.audio.sound.AudioHandle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.film.Tune;

/**
 * Plays tunes and audio files throughout the application; a cache created disposed plays nothing.
 */
public final class ResourceCache {

	boolean disposed;
	final Object lock = new Object();

	private int useCount;

	public ResourceCache() {
		this(false);
	}

	public ResourceCache(boolean disposed) {
		this.useCount = 1;

		this.disposed = disposed;
	}

	/**
	 * Plays the tune at the volume (0 to 1) as soon as it has loaded; the returned handle changes
	 * the volume or stops it, also before the tune has loaded.
	 */
	public AudioHandle play(Tune tune, float volume) {
		if (disposed) {
			return AudioHandle.SILENT;
		}
		if (tune == null) {
			Log.error("Tune was 'null'.");
			return AudioHandle.SILENT;
		}
		PendingTune handle = new PendingTune(volume);
		tune.load(handle);
		return handle;
	}

	/**
	 * Plays the audio file of the resource at full volume.
	 */
	public void request(Handle resource) {
		if (!disposed) {
			if (resource == null) {
				Log.error("Audio file handle was 'null'.");
			} else {
				BootController.contentLoader.loadMusic(new PendingTune(1.0f), resource, BootController.resourceCatalog.getDefaultLabel());
			}
		}
	}

	/**
	 * Plays the tune attached to a message at full volume.
	 */
	public void addReference(Tune tune) {
		play(tune, 1.0f);
	}

	public void retain() {
		useCount++;
	}

	/**
	 * Drops one use; the last release disposes the cache, which then plays nothing.
	 */
	public void release() {
		useCount--;
		if (useCount == 0) {
			synchronized (lock) {
				disposed = true;
			}
		}
	}

}

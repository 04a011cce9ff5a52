package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.base.system.time.Clock;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.audio.AudioMixer;
import com.elvovex.lib.boot.core.file.FileHandle;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.core.util.memory.RefCounted;

/**
 * A class to manage music playing throughout the application.
 *
 */
public final class MusicPlayer implements RefCounted {

	boolean disposed = false;
	long lastTime = Long.MIN_VALUE;
	final Object lock = new Object();
	
	private int useCount;
	
	public MusicPlayer() {
		this(false);
	}
	
	public MusicPlayer(boolean disposed) {
		this.useCount = 1;
		
		this.disposed = disposed;
	}
	
	public void play(FileHandle handle) {
		play(handle, true);  // defaults to the background mixer
	}
	
	public void play(FileHandle handle, boolean background) {
		play(handle, background ? AppHost.getAudio().getSoundMixer() : AppHost.getAudio().getMusicMixer());  // we play either in the sound or music mixer (background is default)
	}

	public void play(FileHandle handle, AudioMixer mixer) {
		if (!disposed) {
			if (handle == null) {
				Log.error("Music file handle was 'null'.");
				
			} else {
				// load music file
				AppHost.getAudio().loadMusic(new MusicPlayCallback(this, mixer, handle), handle);
			}
		}
	}
	
	public void updateTime() {
		long time = Clock.currentTime();
		
		synchronized (lock) {
			// unless disposed, update time for the active player; effectively shutting down any other player
			if (!disposed) {
				this.lastTime = time;
			} // else nothing to do
		}
	}
	
	@Override
	public void retain() {
		useCount++;
	}

	@Override
	public void release() {
		useCount--;
		if (useCount == 0) {
			// terminate everything
			synchronized (lock) {
				disposed = true;
			}
		}
	}
	
}

/*
 * Reference-counted music handle that forwards playback and volume calls to a MusicPlayer built
 * from the load options. When the count drops to zero it deletes the stored file written for
 * MusicLoadTask.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.base.media.audio.music.MusicAudioHandle;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.gdx.device.MusicPlayer;

class MusicHandle implements MusicAudioHandle {
	
	final MusicLoadTask task;
	final Music music;

	private final MusicAudioHandle delegate;	

	private int refCount;
	
	MusicHandle(MusicLoadTask task, Music music) {
		this.task = task;
		this.music = music;
		this.delegate = new MusicPlayer(task.parent.options, music);
		this.refCount = 1;
	}

	@Override
	public float getVolume() {
		return this.delegate.getVolume();
	}

	@Override
	public void setVolume(float level) {
		this.delegate.setVolume(level);
	}

	@Override
	public boolean isPlaying() {
		return this.delegate.isPlaying();
	}

	@Override
	public void stop() {
		this.delegate.stop();
	}

	@Override
	public void retain() {
		this.refCount++;
		this.delegate.retain();
	}

	@Override
	public void release() {
		this.delegate.release();
		// The count starts at 1 from construction and each retain adds one. With one retain, the
		// file is deleted on the second release. A deletion error is only logged.
		this.refCount--;
		if (this.refCount == 0) {
			// no longer playing
			try {
				// delete file
				task.file.delete();
			} catch (Exception e) {
				Log.warn(e, "Error deleting file \"" + this.task.file + "\".");
			}
		}
	}
	
}

/*
 * Reference-counted sound handle that forwards volume and stop calls to a SoundPlayer. When the
 * count reaches zero it deletes the stored file from SoundLoadTask.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.base.media.audio.sound.AudioHandle;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.gdx.device.SoundPlayer;

class SoundHandle implements AudioHandle {
	
	final SoundLoadTask task;
	final Sound sound;
	
	private final AudioHandle delegate;	

	private int refCount;
	
	SoundHandle(SoundLoadTask task, Sound sound) {
		this.task = task;
		this.sound = sound;
		this.delegate = new SoundPlayer(task.parent.options, sound);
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
		// The count starts at 1, and each retain needs a matching release. The delegate is
		// released on every call, but the file is deleted only when the count hits exactly zero. A
		// deletion error is only logged.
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

/*
 * Wraps another MusicAudio built around a libgdx Music and forwards every playback call to it. It
 * also counts retains and releases, so the owner's source file is deleted once the count drops to
 * zero.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.audio.music.MusicAudio;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;

class MusicPlayer implements MusicAudio {
	
	private MusicAudio delegate;
	
	final Music music;
	final SoundLoadTask2 owner;
	
	/**
	 * Starts at 1 for the creator; for example, construct, retain, release, release takes it
	 * through 1, 2, 1, 0 and deletes the file on the last step.
	 */
	private int refCount;
	
	MusicPlayer(SoundLoadTask2 owner, Music music) {
		this.owner = owner;
		this.music = music;
		this.delegate = new com.elvovex.lib.boot.plaf.impl.gdx.audio.MusicPlayer(owner.parent.context, music);
		this.refCount = 1;
	}

	@Override
	public float getVolume() {
		return delegate.getVolume();
	}
	
	@Override
	public void setVolume(float volume) {
		delegate.setVolume(volume);
	}

	@Override
	public boolean isPlaying() {
		return delegate.isPlaying();
	}
	
	@Override
	public boolean isPaused() {
		return delegate.isPaused();
	}
	
	@Override
	public void play() {
		delegate.play();
	}

	@Override
	public void pause() {
		delegate.pause();
	}
	
	@Override
	public void stop() {
		delegate.stop();
	}
	
	@Override
	public void pauseOrStop(boolean pause) {
		delegate.pauseOrStop(pause);
	}

	@Override
	public void retain() {
		refCount++;
		delegate.retain();
	}

	@Override
	public void release() {
		delegate.release();
		
		// attempt to delete file
		refCount--;
		// Only the exact transition to 0 deletes; a further release goes to -1 and deletes
		// nothing.
		if (refCount == 0) {
			try {
				owner.source.delete();
			} catch (LocalizedException e) {
				Log.debug("Error deleting file \"" + owner.source + "\".", e);
			}
		}
	}

}

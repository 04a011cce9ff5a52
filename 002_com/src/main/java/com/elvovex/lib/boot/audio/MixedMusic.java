/*
 * Music variant of the mixer wrapper. A null delegate is replaced by the silent music object.
 * Pause, looping and state queries are cast and forwarded to the delegate; they do nothing, or
 * return false, once it has been released.
 */
package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.audio.music.MusicAudio;

public class MixedMusic extends MixedAudio implements MusicAudio {
	
	/**
	 * Holds the same mixer the superclass field holds.
	 */
	final AudioMixer mixer;
	
	protected MixedMusic(AudioMixer mixer, MusicAudio delegate) {
		super(mixer, delegate != null ? delegate : MusicAudio.SILENT2);
		this.mixer = mixer;
	}
	
	@Override
	public void pause() {
		Audio delegate = getDelegate();
		if (delegate != null) {
			((MusicAudio)delegate).pause();
		}	
	}
	
	@Override
	public boolean isPlaying() {
		Audio delegate = getDelegate();
		if (delegate != null) {
			return ((MusicAudio)delegate).isPlaying();
		} else {
			return false;
		}
	}
	
	@Override
	public boolean isPaused() {
		Audio delegate = getDelegate();
		if (delegate != null) {
			return ((MusicAudio)delegate).isPaused();
		} else {
			return false;
		}
	}
	
	@Override
	public void setLooping(boolean looping) {
		Audio delegate = getDelegate();
		if (delegate != null) {
			((MusicAudio)delegate).setLooping(looping);
		}		
	}
	
}

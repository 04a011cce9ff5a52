/*
 * Audio wrapper that owns a delegate and sets the delegate's volume to its own volume times the
 * mixer's master volume, or to zero while the mixer is muted. The constructor registers the
 * wrapper with the mixer. The release that brings the count to zero releases the delegate and
 * unregisters, so the mixer stops updating it.
 */
package com.elvovex.lib.boot.audio;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.log.Log;

public class MixedAudio implements Audio {
	
	private int playCount;
	private Audio delegate;
	
	private float volume;
	final AudioMixer mixer;
	
	protected MixedAudio(AudioMixer mixer, Audio delegate) {
		this.mixer = mixer;
		
		// Starts with one owner, the creator; retain and release adjust this count.
		this.playCount = 1;

		if (delegate != null) {
			this.delegate = delegate;
		} else {
			Log.debug("Audio data was not provided (using Audio.SILENT).", new LocalizedException("Audio was 'null'."));
			this.delegate = Audio.SILENT;
		}
		
		this.volume = this.delegate.getVolume();

		updateVolume();  // update new audio
		mixer.audios.add(this);
	}
	
	protected final Audio getDelegate() {
		return this.delegate;
	}
	
	void updateVolume() {
		// update master volume
		if (this.delegate != null) {
			// E.g. own volume 0.5 with master 0.8 sets 0.4 on the delegate; muted sets 0.
			this.delegate.setVolume(this.volume*(mixer.muted ? 0 : mixer.volume));
		}
	}
	
	public float getVolume() {
		return this.volume;
	}
	
	public void setVolume(float volume) {
		this.volume = volume;
		
		updateVolume();  // update volume
	}
	
	public void play() {
		if (delegate != null) {
			delegate.play();
		}
	}
	
	public void stop() {
		if (delegate != null) {
			delegate.stop();
		}
	}

	public final void retain() {
		playCount++;
	}
	
	public final void release() {
		playCount--;
		if (playCount == 0) {
			// release
			delegate.release();
			// Clearing the delegate turns play, stop and volume updates into no-ops after the
			// final release.
			delegate = null;
			
			// unregister
			mixer.audios.remove(this);
		}
	}

}

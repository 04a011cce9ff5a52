/*
 * Wraps audio objects so that one master volume and one mute flag scale them all. Each wrapper
 * adds itself to audios when built and removes itself when its use count reaches zero. setMuted
 * and setVolume walk that list, so every live wrapper recomputes its delegate's volume. A null
 * input to any of the mix overloads returns null instead of a wrapper.
 */
package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.audio.music.MusicAudio;
import com.elvovex.lib.boot.core.audio.sound.SoundAudio;
import com.elvovex.lib.boot.schedule.Callback;

import java.util.ArrayList;
import java.util.List;

public class AudioMixer {
	
	/**
	 * Holds the registered wrappers; update casts each entry to MixedAudio, so no other type may
	 * be added here.
	 */
	List audios = new ArrayList(4);
	
	boolean muted = false;
	float volume = 1f;
	
	public AudioMixer() {
	}
	
	public Audio mix(Audio sound) {
		if (sound != null) {
			return new MixedAudio(this, sound);
		} else {
			return null;
		}
	}
	
	public Callback mixMusic(Callback callback) {
		return new MixedMusicWrapper(this, callback);
	}

	public SoundAudio mix(SoundAudio sound) {
		if (sound != null) {
			return new MixedSound(this, sound);
		} else {
			return null;
		}
	}
	
	public Callback mixSound(Callback callback) {
		return new MixedSoundWrapper(this, callback);
	}
	
	public MusicAudio mix(MusicAudio sound) {
		if (sound != null) {
			return new MixedMusic(this, sound);
		} else {
			return null;
		}
	}
	
	private void update() {
		for (int i=0; i<audios.size(); i++) {
			MixedAudio mixed = (MixedAudio)audios.get(i);
			if (mixed != null) {
				mixed.updateVolume();
			}
		}
	}
	
	public void setMuted(boolean muted) {
		this.muted = muted;
		update();
	}
	
	/**
	 * Clamps to [0, 1] before pushing to the wrappers, e.g. 1.5 becomes 1 and -0.2 becomes 0.
	 */
	public void setVolume(float volume) {
		if (volume < 0) {
			volume = 0;
		} else if (volume > 1) {
			volume = 1;
		}
		
		this.volume = volume;
		update();
	}
	
}

/*
 * Hands out volume-aware wrappers for background and looping audio, either directly or around
 * callbacks that wrap a loaded result. Each wrapper registers itself in handles, and changing the
 * master volume or mute pushes the new effective volume to every registered wrapper.
 */
package com.elvovex.lib.boot.display.audio;

import com.elvovex.lib.boot.base.display.audio.background.Background;
import com.elvovex.lib.boot.base.display.audio.looping.Looping;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.collection.ObjectList;

public class AudioController {

	public Callback wrapCallback(Callback wrapped) {
		return new VolumeCallback(this, wrapped);
	}
	
	public Background wrapAudio(Background wrapped) {
		// NONE and null are returned as they are, unwrapped and unregistered.
		if (wrapped != null && wrapped != Background.NONE) {
			return new BackgroundAudio(this, wrapped);
		} else {
			return wrapped;
		}
	}

	public Callback wrapFadeCallback(Callback wrapped) {
		return new FadeCallback(this, wrapped);
	}
	
	public Looping wrapLooping(Looping wrapped) {
		if (wrapped != null && wrapped != Looping.NONE) {
			return new LoopingAudio(this, wrapped);
		} else {
			return wrapped;
		}
	}
	

	/**
	 * Live ScaledAudio wrappers; all access here and in ScaledAudio is synchronized on lock.
	 */
	final ObjectList handles = new ObjectList(4);
	final Object lock = new Object();
	
	private void refreshHandles() {
		synchronized (lock) {
			for (int i = 0; i < handles.size(); i++) {
				ScaledAudio audio = (ScaledAudio) handles.get(i);
				if (audio != null) {
					audio.applyVolume();
				}
			}
		}
	}
	
	
	boolean muted = false;
	
	public void setMuted(boolean muted) {
		this.muted = muted;
		
		refreshHandles();
	}
	
	float volume = 1;
	
	public float getVolume() {
		return volume;
	}

	/**
	 * Clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
	 */
	public void setVolume(float volume) {
		if (volume < 0) {
			volume = 0f;
		} else if (volume > 1) {
			volume = 1f;
		}

		this.volume = volume;
		
		refreshHandles();
	}
	
}

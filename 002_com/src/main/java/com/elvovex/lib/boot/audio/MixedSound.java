/*
 * Sound variant of the mixer wrapper. A null delegate is replaced by the silent sound object, and
 * setLocation and loop are cast and forwarded to the delegate. Both do nothing once the delegate
 * has been released.
 */
package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.core.audio.sound.SoundAudio;

public class MixedSound extends MixedAudio implements SoundAudio {
	
	final AudioMixer mixer;
	
	protected MixedSound(AudioMixer mixer, SoundAudio delegate) {
		super(mixer, delegate != null ? delegate : SoundAudio.SILENT_SOUND);
		this.mixer = mixer;
	}
	
	@Override
	public void setLocation(float location) {
		Audio delegate = getDelegate();
		if (delegate != null) {
			((SoundAudio)delegate).setLocation(location);
		}		
	}
	
	@Override
	public void loop() {
		Audio delegate = getDelegate();
		if (delegate != null) {
			((SoundAudio)delegate).loop();
		}		
	}
	
}

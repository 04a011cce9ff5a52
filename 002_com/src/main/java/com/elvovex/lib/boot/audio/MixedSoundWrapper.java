package com.elvovex.lib.boot.audio;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.schedule.Callback;

class MixedSoundWrapper implements Callback {

	final Callback callback;
	final AudioMixer mixer;
	
	MixedSoundWrapper(AudioMixer mixer, Callback callback) {
		this.mixer = mixer;
		this.callback = callback;
	}
	
	@Override
	public void accept(float progress) {
		callback.accept(progress);
	}

	public void accept(Music2 sound) {
		callback.accept(mixer.mix(sound));
	}

	@Override
	public void accept(LocalizedException e) {
		callback.accept(e);
	}

	@Override public void accept(Object result) {
		accept((Music2)result);
	}
	
}

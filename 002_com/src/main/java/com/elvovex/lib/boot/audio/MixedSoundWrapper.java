/*
 * Task callback that forwards progress and failures unchanged. On success it mixes the Music2
 * result through the mixer before passing it to the wrapped callback's succeed.
 */
package com.elvovex.lib.boot.audio;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.render.task.Callback;

class MixedSoundWrapper extends Callback {

	final Callback callback;
	final AudioMixer mixer;
	
	MixedSoundWrapper(AudioMixer mixer, Callback callback) {
		this.mixer = mixer;
		this.callback = callback;
	}
	
	@Override
	public void update(float progress) {
		callback.update(progress);
	}

	public void accept(Music2 sound) {
		callback.succeed(mixer.mix(sound));
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

	/**
	 * Casts to Music2, so any other result type throws.
	 */
	@Override public void succeed(Object result) {
		accept((Music2)result);
	}
	
}

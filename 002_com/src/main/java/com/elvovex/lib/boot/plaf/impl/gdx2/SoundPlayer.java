/*
 * Plays one-shot effects through Sound.play and keeps one looping instance, tracked by soundId and
 * looping. The first loopEffect starts the loop; later calls and setEffectVolume only change that
 * instance's volume. stop halts every instance of the sound and clears looping, so the next
 * loopEffect starts afresh. Volumes are cubed, and libGDX errors are logged rather than thrown.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.api.audio.sound.AbstractSound;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.math.MathUtil;

/** A gdx implementation of a sound resource.*/
public final class SoundPlayer extends AbstractSound {

	private Sound sound;
	
	/**
	 * Id returned by loop; only meaningful while looping is true.
	 */
	private long soundId;
	private boolean looping = false;
	
	public SoundPlayer(Handle owner, Sound sound) {
		super(owner);
		this.sound = sound;
	}
	
	@Override
	protected void playEffect(float decay) {
		// A decay of zero or less plays nothing.
		if (decay > 0) {
			try {
				sound.play(MathUtil.pow(decay, 3.0f));
			}
			catch (Throwable t) {
				Log.warn("Error during audio operation.", t);			}
		}
	}
	
	@Override
	protected void loopEffect(float decay) {
		if (looping) {
			try {
				sound.setVolume(soundId, MathUtil.pow(decay, 3.0f));
			}
			catch (Throwable t) {
				Log.warn("Error during audio operation.", t);
			}
		}
		else {
			try {
				soundId = sound.loop(MathUtil.pow(decay, 3.0f));
			}
			catch (Throwable t) {
				Log.warn("Error during audio operation.", t);
			}
			looping = true;
		}
	}
	
	@Override
	protected void stop() {
		try {
			sound.stop();
		}
		catch (Throwable t) {
			Log.warn("Error during audio operation.", t);
		}
		
		looping = false;		
	}
	
	@Override
	protected void setEffectVolume(float decay) {
		if (looping) {
			try {
				sound.setVolume(soundId, MathUtil.pow(decay, 3.0f));
			}
			catch (Throwable t) {
				Log.warn("Error during audio operation.", t);
			}
		}
	}
	
	@Override
	protected void release() {
		try {
			sound.dispose();
		}
		catch (Throwable t) {
			Log.warn("Error during audio operation.", t);
		}
		sound = null;
	}

}

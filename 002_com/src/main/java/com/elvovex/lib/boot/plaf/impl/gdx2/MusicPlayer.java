/*
 * Drives a libGDX Music stream for the AbstractMusic hooks. Each hook catches any Throwable from
 * libGDX and logs it as a warning, so audio errors never reach the caller; on error, isPlayingNow
 * reports false. onRelease disposes the stream and drops the reference, so no other hook may run
 * after it.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.audio.music.AbstractMusic;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.math.MathUtil;

/** A gdx implementation of a music resource.*/
public final class MusicPlayer extends AbstractMusic {

	private Music music;

	public MusicPlayer(Handle owner, Music music) {
		super(owner);
		this.music = music;
	}
	
	@Override
	protected void onStart() {
		try {
			// start
			music.setLooping(false);
			music.play();
		}
		catch (Throwable t) {
			Log.warn("Error during audio operation.", t);
		}
	}
	
	@Override
	protected void onLoop() {
		try {
			music.setLooping(true);
			music.play();
		}
		catch (Throwable t) {
			Log.warn("Error during audio operation.", t);
		}
	}
	
	@Override
	protected boolean isPlayingNow() {
		try {
			return music.isPlaying();
		}
		catch (Throwable t) {
			Log.warn("Error during audio operation.", t);
			return false;
		}
	}
	
	@Override
	protected void pauseOrStop(boolean paused) {
		// pause keeps the position for a later play, while stop rewinds to the start.
		if (paused) {
			try {
				music.pause();
			}
			catch (Throwable t) {
				Log.warn("Error during audio operation.", t);
			}
		}
		else {
			try {
				music.stop();
			}
			catch (Throwable t) {
				Log.warn("Error during audio operation.", t);
			}
		}
	}
	
	@Override
	protected void applyVolume(float volume) {
		try {
			// Cubing shapes the volume curve: 0.5 becomes 0.125, while 0 and 1 stay unchanged.
			music.setVolume(MathUtil.pow(volume, 3.0f));
		}
		catch (Throwable t) {
			Log.warn("Error during audio operation.", t);
		}
	}

	@Override
	protected void onRelease() {
		try {
			music.dispose();
		}
		catch (Throwable t) {
			Log.warn("Error during audio operation.", t);
		}
		music = null;
	}
	
}

package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.system.time.Clock;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.audio.AudioMixer;
import com.elvovex.lib.boot.core.file.FileHandle;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;

class MusicPlayCallback implements Callback {

	final AudioMixer mixer;
	final FileHandle handle;
	final MusicPlayer player;
	private final long requestTime = Clock.currentTime();
	
	MusicPlayCallback(MusicPlayer player, AudioMixer mixer, FileHandle handle) {
		this.player = player;
		this.mixer = mixer;
		this.handle = handle;
	}
	
	@Override
	public void accept(float progress) {
		// ignored
	}

	public void accept(MusicAudio sound) {
		// play music file handle
		final MusicAudio audioPlayer = mixer.mix(sound);
		final long time = requestTime;
		
		// play if we are not yet disposed
		boolean allowed;
		synchronized (player.lock) {
			allowed = !player.disposed;
		}
		if (allowed) {
			audioPlayer.play();
				
			// process all audio until this music player is disposed or we got a new music player (meaning, we are old)
			AppHost.getScheduler().schedule(new MusicTimerTask(this, time, audioPlayer));
		}
	}

	@Override
	public void accept(LocalizedException e) {
		Log.error("Error playing music file \"" + handle.toString() + "\".");
	}

	@Override public void accept(Object result) {
		accept((MusicAudio)result);
	}
	
}

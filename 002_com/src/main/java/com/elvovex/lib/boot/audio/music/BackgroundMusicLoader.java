package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.resource.music.MusicResource;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;

class BackgroundMusicLoader implements Callback {

	final MusicResource[] sources;
	final int generation;
	
	final BackgroundMusic music;
	
	BackgroundMusicLoader(BackgroundMusic music, MusicResource[] sources, int generation) {
		this.music = music;
		this.sources = sources;
		this.generation = generation;
	}

	@Override
	public void accept(float progress) {
		// ignored
	}

	public void accept(MusicAudio audio) {
		if (audio == null) {
			accept(new LocalizedException("Error loading music object [" + sources[music.index] + "]."));
			
		} else {
		
			// check if we can keep this music
			int gen;
			synchronized (music.lock) {
				gen = music.generation;
			}
			if (generation != gen) {
				// discard old generational section
				audio.release();  // release
				
			} else if (music.state == MusicState.IDLE) {
				// it appears stop was asked - in this case we discard the music
				audio.release();
				
			} else if (music.state == MusicState.PLAY) {
				// start to play: release old music if any
				if (music.current != null) {
					music.current.release();
				}
				
				// playing
				if (music.mixer != null) {
					music.current = music.mixer.mix(audio);
				} else {
					music.current = audio;
				}
				MusicResource[] currentSources = music.sources;
				if (currentSources != null) {
					if (music.looping && currentSources.length == 1) {
						music.current.pause();
						
					} else {
						music.current.play();  // plays from current location
					}
					
					AppHost.getScheduler().schedule(new BackgroundMusicTask(music, generation));  // schedule play time for this section
				}
			
			} else if (music.state == MusicState.STOP) {
				// make sure music is prepared to play when the player starts again
				if (music.current != null) {
					music.current.release();
				}
				if (music.mixer != null) {
					music.current = music.mixer.mix(audio);
				} else {
					music.current = audio;
				}
				
			} else {
				// discard music
				audio.release();  // release
			}
		}
	}

	@Override
	public void accept(LocalizedException e) {
		// skip this file
		Log.warn("Error loading background music.", e);
		
		// check if for current generation
		int gen;
		synchronized (music.lock) {
			gen = music.generation;
		}
		if (generation == gen && music.state != null) {
			// set to IDLE to let the BG task start the next file
			music.state = MusicState.IDLE;
		}
	}

	@Override public void accept(Object result) {
		accept((MusicAudio)result);
	}
	
}

package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.render.task.Worker;

final class BackgroundMusicTask implements Worker {

	private int generation;
	
	final BackgroundMusic music;
	
	public BackgroundMusicTask(BackgroundMusic music, int generation) {
		this.music = music;
		this.generation = generation;
	}
	
	@Override
	public long execute(long delay) {
		if (music.state == MusicState.PLAY) {
			MusicAudio audio = music.current;
			if (audio != null) {
				if (delay < 500) {
					// if we are below 0.5 second delay, we do not immediately queue the next music file playback
					return 500;
					
				} else if (delay < 1000) {
					return 1000;
					
				} else if (audio.isPlaying()) {
					// playing, wait for completion
					
					// before deciding what to do, we first find out if the audio is still current
					int gen;
					synchronized (music.lock) {
						gen = music.generation;
					}
					
					if (generation == gen) {
						return delay + (AppHost.getScheduler().isFastUpdate() ? 100 : 250);
					} // else: do nothing if generationally old
					
				} else {
					// we have stopped playing -> continue to next file
					if (audio == MusicAudio.SILENT2 && delay < 30000) {
						return 30000;
					}
					
					// before taking this action, we make sure that our current segment state is active
					if (music.sources != null) {
						// source for next audio file
						music.index = (music.index + 1) % music.sources.length;
					
						// release current audio
						try {
							audio.release();
						} catch (Exception e) {
							Log.debug("Error releasing background music object.", e);
						}
						if (audio == music.current) {  // don't destroy if too late
							music.current = null;
						}
						
						// place in idle state to let the player start with next file 
						music.state = MusicState.IDLE;
						if (music.index > 0 || music.looping) {
							music.start();
						} // else let the loading complete (if currently loading)
					}
				}
			}
		}
		
		// either stopping or stopped: wait for restart by the 'outside'
		return -1L;
	}

}

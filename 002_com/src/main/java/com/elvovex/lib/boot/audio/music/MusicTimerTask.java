package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.render.task.Worker;

class MusicTimerTask implements Worker {

	final long time;
	final MusicAudio audio;
	
	final MusicPlayCallback callback;
	
	MusicTimerTask(MusicPlayCallback callback, long time, MusicAudio audio) {
		this.callback = callback;
		this.time = time;
		this.audio = audio;
	}
	
	@Override
	public long execute(long delay) {
		// shutdown if the music player has been disposed or we have new music
		boolean shutdown;
		synchronized (callback.player.lock) {
			shutdown = callback.player.disposed;
			if (!shutdown) {
				// check if a new music player took over (meaning, we must defer out destruction to that instead)
				shutdown = time < callback.player.lastTime;
			}
		}
	
		// also shutdown if we are not playing anymore (but leave volume adjustments to work)
		if (!shutdown) {
			shutdown = !audio.isPaused();
		}
		
		// shutdown?
		if (shutdown) {
	    	audio.release();
		}
		if (shutdown) {
			return -1L;
		}
		// check music player state in 1/4 second again
		return delay + 250;
	}

}

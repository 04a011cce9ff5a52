package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.base.resource.music.MusicResource;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.audio.AudioMixer;
import com.elvovex.lib.boot.core.util.memory.RefCounted;

/**
 * Background music player cycling through its music sources.
 *
 */
public final class BackgroundMusic implements RefCounted {

	MusicResource[] sources;
	AudioMixer mixer;
	MusicAudio current;
	int index;
	boolean looping;
	MusicState state;
	
	int generation;
	final Object lock = new Object();
	
	private int useCount;
	
	public BackgroundMusic(MusicResource source, AudioMixer mixer) {
		this(new MusicResource[] { source }, mixer);
	}

	public BackgroundMusic(MusicResource[] sources, AudioMixer mixer) {
		this.useCount = 1;
		
		this.sources = sources;
		this.mixer = mixer;
		this.current = null;
		this.index = 0;
		this.looping = false;
		this.state = MusicState.IDLE;
		this.generation = 0;
	}
	
	public static BackgroundMusic create(MusicResource source) {
		return create(source, AppHost.getAudio().getMusicMixer());
	}
	
	public static BackgroundMusic create(MusicResource source, AudioMixer mixer) {
		return new BackgroundMusic(source, mixer);
	}

	public static BackgroundMusic create(MusicResource[] sources) {
		return create(sources, true);
	}
	
	public static BackgroundMusic create(MusicResource[] sources, boolean background) {
		return create(sources, background ? AppHost.getAudio().getMusicMixer() : AppHost.getAudio().getSoundMixer());  // we have the sound mixer and the new background music mixer
	}
	
	public static BackgroundMusic create(MusicResource[] sources, AudioMixer mixer) {
		return new BackgroundMusic(sources, mixer);
	}
	
	public void setLooping(boolean looping) {
		this.looping = looping;

		// looping only relevant when playing and only of one file
		if (state == MusicState.PLAY && sources != null && sources.length == 1) {
			if (current != null) {
				if (looping) {
					current.pause();
				} else {
					current.play();
				}
			}
		}
	}
	
	public void start() {
		if (sources != null) {
			if (state == MusicState.IDLE) {
				if (sources.length >= 1) {
					state = MusicState.PLAY;
					
					int gen;
					synchronized (lock) {
						generation++;
						gen = generation;
					}
					sources[index].load(new BackgroundMusicLoader(this, sources, gen));
				}
				
			} else if (state == MusicState.PLAY) {
				// nothing to do
				
			} else if (state == MusicState.STOP) {
				state = MusicState.PLAY;
				
				// start play
				if (looping && sources.length == 1) {
					current.pause();
					
				} else {
					current.play();  // plays from current location
				}

				int gen;
				synchronized (lock) {
					gen = generation;
				}
				AppHost.getScheduler().schedule(new BackgroundMusicTask(this, gen));
				
			} else {
				throw new RuntimeException("Background music player already disposed.");
			}
		}
	}
	
	public void stop(boolean smooth) {
		if (state == MusicState.IDLE) {
			// nothing to do
			
		} else if (state == MusicState.PLAY) {
			if (smooth) {
				// only stop when finishing the current file
				if (current != null) {
					state = MusicState.STOP;
					current.setLooping(true);
					
				} else {
					state = MusicState.IDLE;
				}
				
			} else {
				// stop immediately
				state = MusicState.IDLE;
				
				// stop audio player
				if (current != null) {
					current.release();
					current = null;
				}
				
				// prepare to start from beginning again if needed
				index = 0;
			}

		} else if (state == MusicState.STOP) {
			// already stopping
			if (!smooth) {
				state = MusicState.IDLE;
				
				// stop audio player right away
				if (current != null) {
					current.release();
					current = null;
				}
				
				// prepare to start from beginning again if needed
				index = 0;
			}
			
		} else {
			throw new RuntimeException("Background music player already disposed.");
		}
	}

	@Override
	public final void retain() {
		useCount++;
	}

	@Override
	public final void release() {
		useCount--;
		if (useCount == 0) {
			// reclaim resources
			if (current != null) {
				current.release();
				current = null;
			}
			state = null;
			sources = null;
		}
	}

}

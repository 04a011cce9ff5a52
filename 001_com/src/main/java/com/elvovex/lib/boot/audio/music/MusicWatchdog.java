package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.render.task.Worker;

/**
 * Ticks on the app scheduler until the music ends, is cancelled, is touched out or its owner is
 * disposed, then releases it once.
 */
class MusicWatchdog implements Worker {

  final MusicLoadCallback loadCallback;
  final long startTime;
  final Music2 music;
  
  MusicWatchdog(MusicLoadCallback loadCallback, long startTime, Music2 music) {
    this.loadCallback = loadCallback;
    this.startTime = startTime;
    this.music = music;
  }
  
  @Override
  public long execute(long now) {
    boolean failure;

    // determine whether we need to stop
    if (loadCallback.stoppedFlag[0]) {
      failure = true;
    } else {
      boolean dead;
      synchronized (loadCallback.owner.lock) {
        dead = loadCallback.owner.disposed;

        if (!dead) {
          // A touch after the start time stops this track; one before it does not.
          dead = startTime < loadCallback.owner.lastTouch;
        }
      }
      failure = dead;

      if (!failure) {
        // check music status itself
        if (music.isActive()) {
          // keep it running
          failure = false;
        } else {
          // no longer actively playing
          failure = true;
        }
      }
    }

    // deal with failure
    if (failure) {
      // release the sound
      music.release();
    }

    // callback for the sound
    if (failure) {
      loadCallback.failedFlag[0] = true;
      // A negative return ends scheduling, so release runs only once.
      return -1; //done
    } else {
      // Next tick 100 ms after now.
      return now+100; //try again in some millis
    }
  }

}

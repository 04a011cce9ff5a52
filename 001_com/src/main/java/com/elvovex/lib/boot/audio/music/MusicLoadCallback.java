package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.audio.ManagedMusic;
import com.elvovex.lib.boot.display.audio.AudioController;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Handles a loaded track on the main thread, starts it and hands it to a watchdog.
 */
class MusicLoadCallback extends ThreadSafeCallback {

  final MusicPlayer owner;
  final float volume;
  final AudioController manager;
  final boolean[] stoppedFlag;
  final boolean[] failedFlag;
  final Object source;
  private final long requestTime = CalendarTime.now();
  
  MusicLoadCallback(MusicPlayer owner, float volume, AudioController manager, boolean[] stoppedFlag, boolean[] failedFlag, Object source) {
    this.owner = owner;
    this.volume = volume;
    this.manager = manager;
    this.stoppedFlag = stoppedFlag;
    this.failedFlag = failedFlag;
    this.source = source;
  }
  
  public void onLoaded(Music2 music) {
    // set initial volume
    
    music.setVolume(volume);
    
    //apply our audio manager
    music = ManagedMusic.wrap(manager, music);
    
    // prepare for later
    final Music2 music2 = music;
    // Stamped when loading was requested, so a touch made during loading still stops this track.
    final long startTime = requestTime;

    // check to make sure this thread is not dead
    boolean active;
    synchronized (owner.lock) {
      active = !owner.disposed;
    }
    
    // If the owner is disposed, the wrapped music is never played or released here.
    if (active) {
      // play only if active
      music2.play();
      
      // poll to check for dead thread
      BootController.systemInfo.schedule(new MusicWatchdog(this, startTime, music2));
    }
  }

  /**
   * Marks the playback failed so the caller's canceller state reflects it.
   */
  public void onFail(Exception error) {
    failedFlag[0] = true;
    Log.error("Error playing music \"" + source + "\".");
  }

  public void onSucceed(Object result) {
    onLoaded(DeviceMusic.of(result));
  }

}

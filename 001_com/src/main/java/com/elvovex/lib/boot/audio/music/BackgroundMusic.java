package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.display.audio.AudioController;

/**
 * A music player that plays music in the background.
 * <br><br>
 * It plays the given music back-to-back and starts over after the last track
 *   only if looping is set.
 */
public final class BackgroundMusic implements RefCounted {

  MusicLoader[] acoustics;
  final AudioController manager;
  Music2 current;
  int index;
  boolean looping;
  float volume;
  PlaybackState state;
  /**
   * Incremented under lock for each new load; callbacks and poll tasks compare with it to tell
   * whether they are out of date.
   */
  int generation;
  final Object lock;
  private int referenceCount;
  
  //////////////////////////////////// Constructors //////////////////////////////////

  /** Creates a background music. */
  public BackgroundMusic(MusicLoader acoustic, AudioController manager) {
    this(new MusicLoader[] {acoustic}, manager);
  }

  /** Creates a background music. */
  public BackgroundMusic(MusicLoader[] acoustics, AudioController manager) {
    this.lock = new Object();
    this.referenceCount = 1;

    // determine acoustics and check for 'null' fields
    this.acoustics = acoustics;

    this.manager = manager;
    int count = 0;
    for (int i = 0; i < acoustics.length; i++) {
      if (acoustics[i] != null) {
        count++;
      }
    }
    // build array
    if (count < acoustics.length) {
      Log.warn("Inputted acoustics have 'null'-values (reducing from " + acoustics.length + " --> " + count + ").");
      this.acoustics = new MusicLoader[count];
      for (int i = 0, j = 0; i < acoustics.length; i++) {
        if (acoustics[i] != null) {
          this.acoustics[j++] = acoustics[i];
        }
      }
    }

    // default
    current = null;
    index = 0;
    looping = false;
    volume = 1f;
    state = PlaybackState.IDLE;
    generation = 0;
  }

  //////////////////////////////////// Integration //////////////////////////////////

  /** Creates a background music. */
  public static BackgroundMusic create(MusicLoader acoustic) {
    return create(acoustic, BootController.getPlaf().getVolumeBackground());
  }

  /** Creates a background music. */
  public static BackgroundMusic create(MusicLoader acoustic, AudioController manager) {
    return new BackgroundMusic(acoustic, manager);
  }

  /** Creates a background music. */
  public static BackgroundMusic create(MusicLoader[] acoustics) {
    return create(acoustics, true);
  }

  /** Creates a background music with the audio manager selected by the flag. */
  public static BackgroundMusic create(MusicLoader[] acoustics, boolean looping) {
    // True selects the background manager and false the foreground one.
    AudioController manager = looping ? BootController.getPlaf().getVolumeBackground() : BootController.getPlaf().getVolumeForeground();
    return create(acoustics, manager);
  }

  /** Creates a background music. */
  public static BackgroundMusic create(MusicLoader[] acoustics, AudioController manager) {
    return new BackgroundMusic(acoustics, manager);
  }
  
  //////////////////////////////////// Background Functions //////////////////////////////////

  /** Sets the background music looping or not. */
  public void setLooping(boolean looping) {
    this.looping = looping;
    
    // update current music (if we have just one track)
    if (state == PlaybackState.PLAY) {
      if ((acoustics != null) && (acoustics.length == 1)) {
        if (current != null) {
          if (looping) {
            current.loop();
          } else {
            current.play();
          }
        }
      }
    }
  }

  /** Plays the current background music. */
  public void play() {
    if (acoustics != null) {
      if (state == PlaybackState.IDLE) {
        // start loading if we have something to play
        if (acoustics.length >= 1) {
          state = PlaybackState.PLAY;
          int loadTime;
          synchronized (lock) {
            // Incremented under lock so a callback from an earlier load sees a different number
            // and drops its music.
            loadTime = ++generation;
          }
          acoustics[index].load(new BackgroundLoadCallback(this, acoustics, loadTime));
        }
      } else if (state == PlaybackState.PLAY) {
        // do nothing
      } else if (state == null) {
        Log.error("Background music player already disposed.");
      } else if (state == PlaybackState.STOP) {
        //restart music
        state = PlaybackState.PLAY;
        // A track still loading is started by its load callback.
        if (current != null) {
          // Only a single track loops on the device; longer lists advance through the poll task.
          if (looping && (acoustics.length == 1)) {
            current.loop();
          } else {
            current.play();
          }
          
          int loadTime;
          synchronized (lock) {
            // Keeps the current generation so the new poll task matches the track already loaded.
            loadTime = generation;
          }
          //continue polling (rather than releasing)
          BootController.systemInfo.schedule(new BackgroundPollTask(this, loadTime));
        }

      }
    }
  }
  
  /** Stops the current background music; play() restarts it. */
  public void stop() {
    if (state == PlaybackState.PLAY) {
      state = PlaybackState.STOP;
      if (current != null) {
        current.stop();
      }
    }
  }
  
  ///////////////////////////////// Ref Counting /////////////////////////////////

  @Override
  public final void retain() {
    referenceCount++;
  }

  @Override
  public final void release() {
    referenceCount--;
    // Null state marks the player disposed: play() logs an error and callbacks release late music.
    if (referenceCount == 0) {
      if (current != null) {
        current.release();
        current = null;
      }
      state = null;
      acoustics = null;
    }

  }
  
}

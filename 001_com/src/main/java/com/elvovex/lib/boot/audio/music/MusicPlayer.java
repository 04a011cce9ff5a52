package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.base.media.audio.sound.AudioHandle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.engine.display.touch.resource.PendingTune;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.display.audio.AudioController;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * A music player that can load multiple music files in background
 *   and then play only the one that is loaded last. 
 */
public final class MusicPlayer implements RefCounted {

  //default
  boolean disposed = false;
  /**
   * The minimum value means no touch yet, so no start time can be older than it.
   */
  long lastTouch = Long.MIN_VALUE;
  final Object lock = new Object();
  private int referenceCount = 1;
  
  ///////////////////////////////////// Constructors ////////////////////////////////////

  public MusicPlayer() {
    this(false);
  }
  
  /**
   * Passing true creates a player whose play calls only fail.
   */
  public MusicPlayer(boolean disposed) {
    this.disposed = disposed;
  }
  
  ///////////////////////////////////// Play Methods ////////////////////////////////////

  /**
   * Plays the music loaded from the executor with maximum volume.
   * 
   * @see Handle
   */
  public Cancellable play(Handle executor) {
    //play with maximum volume
    return play(executor, 1f);
  }
  
  /**
   * Plays the music loaded from the executor with the given volume.
   */
  public Cancellable play(Handle executor, float volume) {
    //play the given volume
    return play(executor, volume, 1f);
  }

  /**
   * Plays the music loaded from the executor with the given volume.
   */
  public Cancellable play(Handle executor, float volume, float fadeTime) {
    //play looping
    return play(executor, volume, fadeTime, true);
  }

  /**
   * Plays the music loaded from the executor with the given volume through the
   *   audio manager selected by the loop flag.
   */
  public Cancellable play(Handle executor, float volume, float fadeTime, boolean loop) {
    //determine audio manager
    AudioController manager = loop? BootController.getPlaf().getVolumeForeground() : BootController.getPlaf().getVolumeBackground();
    return playInternal(executor, volume, fadeTime, manager);
  }
    

  /**
   * Plays the music loader with maximum volume.
   */
  public Cancellable play(MusicLoader loader) {
    //play with maximum volume
    return play(loader, 1f);
  }
  
  /**
   * Plays the music loader with the given volume.
   */
  public Cancellable play(MusicLoader loader, float volume) {
    //play the given volume
    return play(loader, volume, 1f);
  }

  /**
   * Plays the music loader with the given volume.
   */
  public Cancellable play(MusicLoader loader, float volume, float fadeTime) {
    //play looping
    return play(loader, volume, fadeTime, true);
  }

  /**
   * Plays the music loader with the given volume through the audio manager
   *   selected by the loop flag.
   */
  public Cancellable play(MusicLoader loader, float volume, float fadeTime, boolean loop) {
    //determine audio manager
    AudioController manager = loop? BootController.getPlaf().getVolumeForeground() : BootController.getPlaf().getVolumeBackground();
    return playInternal(loader, volume, fadeTime, manager);
  }
    
  /**
   * Plays the tune at the volume (0 to 1) as soon as it has loaded; the returned handle changes
   *   the volume or stops it, also before the tune has loaded.
   */
  public AudioHandle play(Tune tune, float volume) {
    if (disposed) {
      return AudioHandle.SILENT;
    }
    if (tune == null) {
      Log.error("Tune was 'null'.");
      return AudioHandle.SILENT;
    }
    PendingTune handle = new PendingTune(volume);
    tune.load(handle);
    return handle;
  }

  /**
   * Both flag arrays are shared with the canceller and callback; once loading is done, failed[0]
   * also marks the end of playback.
   */
  private Cancellable playInternal(Object source, float volume, float duration, AudioController manager) {
    final boolean[] stopped = new boolean[1];
    final boolean[] failed = new boolean[1];
    
    // lets the caller stop the playback
    Cancellable canceller = new LoadCanceller(this, failed, stopped);
    
    // check if disposed
    if (disposed) {
      // A disposed player returns a canceller without loading anything.
      failed[0] = true;
    } else {
      if (source == null) {
        failed[0] = true; //failed
        Log.error("Music was 'null'.");
      } else {
        // prepare callback
        Callback callback = new MusicLoadCallback(this, volume, manager, stopped, failed, source);
        
        // load
        // A music loader that is also a file handle loads itself.
        if (source instanceof MusicLoader) {
          ((MusicLoader)source).load(callback);
        } else {
          BootController.contentLoader.loadMusic(callback, (Handle)source, BootController.resourceCatalog.getDefaultLabel());
        }
      }
    }
    
    return canceller;
  }
  

  //////////////////////////////////// Touch Methods //////////////////////////////////

  /**
   * Touches the player: music started before the touch is stopped.
   */
  public void touch() {
    // Time is read before locking; the stamp is dropped once the player is disposed.
    long touchTime = CalendarTime.now();
    synchronized (lock) {
      if (!disposed) {
        lastTouch = touchTime;
      }
    }
  }

  @Override
  public void retain() {
    referenceCount++;
  }

  @Override
  public void release() {
    // Final release only marks the player disposed; running watchdogs see this and release their
    // music.
    referenceCount--;
    if (referenceCount == 0) {
      synchronized (lock) {
        disposed = true;
      }
    }
  }

}

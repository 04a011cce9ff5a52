package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.error.RenderThreadException;
import com.elvovex.lib.boot.log.Log;

/**
 * A player for audio where this audio is managed by a wrap layer. Failure to manually
 *   release() this ref MAY result in a memory leak.
 */
public class ManagedAudio implements Audio {

  final AudioManager manager;
  private int referenceCount;

  private Audio delegate;
  private float volume;

  /**
   * Starts with one reference owned by the creator; a null delegate is replaced by Audio.SILENT.
   */
  protected ManagedAudio(AudioManager manager, Audio delegate) {
    this.manager = manager;
    referenceCount = 1;
    
    if (delegate != null) {
      this.delegate = delegate;
    } else {
      Log.debug("Audio data was not provided (using Audio.SILENT).", new RenderThreadException("Audio was 'null'."));
      this.delegate = Audio.SILENT;
    }
    
    // The delegate's current volume becomes this player's own level, and the effective level is
    // then applied.
    volume = this.delegate.getVolume();
    applyVolume(); //apply volume and muting
    
    // Registers under the manager lock so that setVolume and setMuted on the manager reach this
    // player.
    synchronized (manager.lock) {
      manager.players.add(this);
    }
  }
  
  protected final Audio getDelegate() {
    return delegate;
  }
  
  /**
   * Effective volume is own volume times the manager volume, or zero when muted, e.g. 0.5 * 0.8 =
   * 0.4.
   */
  void applyVolume() {
    // Reads the field once because release() may set it to null between the check and the call.
    Audio delegate = this.delegate; //get internal ref
    if (delegate != null) {
      delegate.setVolume(volume * (manager.muted ? 0f : manager.volume)); //apply volume/muting
    }
  }

  public final float getVolume() {
    return volume;
  }
  
  /**
   * Stores the level unclamped; only the product is passed to the delegate.
   */
  public final void setVolume(float volume) {
    this.volume = volume;
    applyVolume(); //apply new volume
  }
  
  @Override
  public void play() {
    Audio delegate = this.delegate; //get internal ref
    if (delegate != null) {
      delegate.play(); //internal ref could be gone when multiple play() threads call at the same time
    }
  }
  
  @Override
  public void loop() {
    Audio delegate = this.delegate; //get internal ref
    if (delegate != null) {
      delegate.loop(); //internal ref could be gone when multiple loop() threads call at the same time
    }
  }
  
  @Override
  public void stop() {
    Audio delegate = this.delegate; //get internal ref
    if (delegate != null) {
      delegate.stop(); //internal ref could be gone when multiple stop() threads call at the same time
    }
  }
  
  @Override
  public final void acquire() {
    referenceCount++;
  }

  @Override
  public final void release() {
    // The count is not synchronized, so acquire and release belong on one thread.
    referenceCount--;
    if (referenceCount == 0) {
      //close
      delegate.release();
      delegate = null;
      //remove from list
      synchronized (manager.lock) {
        manager.players.remove(this);
      }
    }
  }

}

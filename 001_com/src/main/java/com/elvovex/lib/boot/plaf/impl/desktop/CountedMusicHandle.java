/*
 * Music2 that forwards every playback and pitch call to a GdxMusic wrapper while keeping its own
 * reference count, so the cached file read by the owning MusicFileLoadTask is deleted once the
 * last holder releases it. The creator holds the first reference, and retain and release adjust
 * the count alongside the wrapper's own retain and release.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.plaf.impl.desktop.backend.GdxMusic;

class CountedMusicHandle implements Music2 {
  
  final MusicFileLoadTask owner;
  final Music music;
  private final Music2 delegate;
  
  /**
   * Starts at 1 for the creator; only reaching exactly 0 triggers the file deletion.
   */
  private int refCount;
  
  CountedMusicHandle(MusicFileLoadTask owner, Music music) {
    this.owner = owner;
    this.music = music;
    
    this.delegate = new GdxMusic(this.owner.parent.settings, music);
    this.refCount = 1;
  }

  @Override
  public float getPitch() {
    return this.delegate.getPitch();
  }
  
  @Override
  public void setPitch(float pitch) {
    this.delegate.setPitch(pitch);
  }

  @Override
  public boolean isPlaying() {
    return this.delegate.isPlaying();
  }

  @Override
  public boolean isActive() {
    return this.delegate.isActive();
  }
  
  @Override
  public void play() {
    this.delegate.play();
  }

  @Override
  public void loop() {
    this.delegate.loop();
  }

  @Override
  public void stop() {
    this.delegate.stop();
  }

  @Override
  public void retain() {
    this.refCount += 1;
    this.delegate.retain();
  }

  @Override
  public void release() {
    this.delegate.release();
    this.refCount -= 1;
    
    // Example: create (1), retain (2), release (1), release (0) deletes the file; a deletion error
    // is only logged at debug level and then ignored.
    if (this.refCount == 0) {
      // delete the file
      try {
        this.owner.file.delete();
      }
      catch (Exception e) {
        Log.debug("Error deleting file \"" + this.owner.file + "\".", e);
      }
    }
  }

}

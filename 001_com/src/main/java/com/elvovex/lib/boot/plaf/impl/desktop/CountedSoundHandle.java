/*
 * SoundHandle that forwards playback and pitch calls to a GdxSound wrapper while counting
 * references, and deletes the cached file the owning SoundFileLoadTask read from when the count
 * drops to zero.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.base.media.audio.sound.SoundHandle;
import com.elvovex.lib.boot.plaf.impl.desktop.backend.GdxSound;

class CountedSoundHandle implements SoundHandle {

  final SoundFileLoadTask owner;
  final Sound sound;
  private final SoundHandle delegate;
  
  private int refCount;
  
  CountedSoundHandle(SoundFileLoadTask owner, Sound sound) {
    this.owner = owner;
    this.sound = sound;
    
    // Settings come from the SoundRequestCallback reached through the owner task.
    this.delegate = new GdxSound(this.owner.parent.settings, sound);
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
    
    // Only the step from 1 to 0 deletes; the wrapper's release has already run by then, and a
    // failed delete is logged and ignored.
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

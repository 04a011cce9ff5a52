package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.display.audio.AudioController;
import com.elvovex.lib.boot.display.audio.ScaledAudio;

/**
 * A player for audio where this audio is managed by a wrap layer. Failure to manually
 *   release() this ref MAY result in a memory leak.
 */
public class ManagedMusic extends ScaledAudio implements Music2 {

  final AudioController manager2;
  
  /**
   * A null music becomes Music2.SILENT2, so the delegate casts to Music2 hold.
   */
  protected ManagedMusic(AudioController manager, Music2 music) {
    super(manager, music != null? music : Music2.SILENT2);
    this.manager2 = manager;
  }

  /**
   * Wraps the music so it follows the manager's volume and mute state.
   * A null music is passed back as null, and Music2.SILENT2 unwrapped.
   */
  public static Music2 wrap(AudioController manager, Music2 music) {
    if (music == null) return null;
    if (music == Music2.SILENT2) {
      return music;
    } else {
      return new ManagedMusic(manager, music);
    }
  }
  
  @Override
  public void loop() {
    Audio delegate = getDelegate(); //get internal ref
    if (delegate != null) {
      ((Music2)delegate).loop(); //internal ref could be gone when multiple loop() threads call at the same time
    }
  }
  
  /**
   * Reports false once released, because the delegate is then null.
   */
  @Override
  public boolean isPlaying() {
    Audio delegate = getDelegate(); //get internal ref
    if (delegate != null) {
      return ((Music2)delegate).isPlaying(); //internal ref could be gone when multiple isPlaying() threads call at the same time
    } else {
      return false;
    }
  }
  
  @Override
  public void stop() {
    Audio delegate = getDelegate(); //get internal ref
    if (delegate != null) {
      ((Music2)delegate).stop(); //internal ref could be gone when multiple stop() threads call at the same time
    }
  }
  
  @Override
  public boolean isActive() {
    Audio delegate = getDelegate(); //get internal ref
    if (delegate != null) {
      return ((Music2)delegate).isActive(); //internal ref could be gone when multiple isActive() threads call at the same time
    } else {
      return false;
    }
  }
  
}

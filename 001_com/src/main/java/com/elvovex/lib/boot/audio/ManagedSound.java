package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.core.media.audio.sound.Sound;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.display.audio.ScaledAudio;

/**
 * A sound that is managed by a wrap layer. Failure to manually release() this ref MAY result in a
 *   memory leak.
 */
public class ManagedSound extends ScaledAudio implements Sound {

  final AudioManager manager3;
  
  /**
   * A null sound becomes Sound.SILENT, so the delegate cast to Sound holds.
   */
  protected ManagedSound(AudioManager manager, Sound sound) {
    super(manager, sound != null? sound : Sound.SILENT);
    this.manager3 = manager;
  }
  
  /**
   * Dispatches through the Sound type, using the delegate read once through getDelegate().
   */
  @Override
  public void loop() {
    Audio delegate = getDelegate(); //get internal ref
    if (delegate != null) {
      ((Sound)delegate).loop(); //internal ref could be gone when multiple loop() threads call at the same time
    }
  }
  
}

/*
 * Adapts a loader callback so a loaded Sound reaches the caller wrapped by the AudioManager, while
 * progress and errors pass straight through.
 */
package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.core.media.audio.sound.Sound;

class AudioCallbackAdapter extends Callback {

  final Callback callback;
  final AudioManager manager;
  
  AudioCallbackAdapter(AudioManager manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  public void onProgress(float progress) {
    callback.update(progress);
  }

  public void onSoundLoaded(Sound sound) {
    callback.succeed(manager.wrapSound(sound));
  }
  
  public void onError(Exception error) {
    callback.fail(error);
  }

  /**
   * A non-Sound result throws ClassCastException at the cast; a null result is passed on as null.
   */
  public void onResult(Object result) {
    onSoundLoaded((Sound)result);
  }
  
}

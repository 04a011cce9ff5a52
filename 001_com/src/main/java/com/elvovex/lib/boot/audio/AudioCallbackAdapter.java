package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.core.media.audio.sound.Sound;

/**
 * Wraps a loading callback so that a loaded sound is handed on already wrapped by the manager.
 */
class AudioCallbackAdapter extends Callback {

  final Callback callback;
  final AudioManager manager;
  
  AudioCallbackAdapter(AudioManager manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  public void onProgress(float progress) {
    callback.onProgress(progress);
  }

  /**
   * A null sound is passed on as null, and Sound.SILENT is passed on unwrapped.
   */
  public void onSoundLoaded(Sound sound) {
    callback.onResult(manager.wrapSound(sound));
  }
  
  public void onError(Exception error) {
    callback.onError(error);
  }

  public void onResult(Object result) {
    onSoundLoaded((Sound)result);
  }
  
}

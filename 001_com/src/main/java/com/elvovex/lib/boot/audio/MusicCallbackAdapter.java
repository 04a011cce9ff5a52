/*
 * Relays load progress and errors to the wrapped callback, and on success wraps the loaded Music2
 * through the AudioManager before handing it on.
 */
package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.audio.music.Music2;

class MusicCallbackAdapter extends Callback {

  final Callback callback;
  final AudioManager manager;
  
  MusicCallbackAdapter(AudioManager manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  public void update(float progress) {
    callback.update(progress);
  }

  public void onMusicLoaded(Music2 music) {
    callback.succeed(manager.wrapMusic(music));
  }
  
  public void fail(Exception error) {
    callback.fail(error);
  }

  /**
   * A non-Music2 result throws ClassCastException; null is passed on as null.
   */
  public void succeed(Object result) {
    onMusicLoaded((Music2)result);
  }
  
}

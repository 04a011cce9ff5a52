package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.audio.Handle;

/**
 * Music data that can loaded by the run-time system in the background.
 */
public interface MusicLoader {

  public void load(Callback callback);
  public void load(Callback callback, Handle system);

}

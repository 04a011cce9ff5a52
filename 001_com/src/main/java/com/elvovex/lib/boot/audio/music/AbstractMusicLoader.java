package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.io.base.Callback;

/**
 * Loads through the system callback from BootSettings when none is given.
 */
public abstract class AbstractMusicLoader implements MusicLoader {

  public void load(Callback callback) {
    load(callback, BootSettings.SystemContext.getCallback());
  }
  
}

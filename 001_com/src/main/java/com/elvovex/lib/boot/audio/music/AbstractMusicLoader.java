package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Loads through the system callback from BootController when none is given.
 */
public abstract class AbstractMusicLoader implements MusicLoader {

  public void load(Callback callback) {
    load(callback, BootController.resourceCatalog.getDefaultLabel());
  }
  
}

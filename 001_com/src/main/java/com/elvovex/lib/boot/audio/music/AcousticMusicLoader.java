package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.core.acoustic.Executor;
import com.elvovex.lib.boot.core.acoustic.Source;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.audio.Handle;

/**
 * Both loads music from the executor and forwards the open() calls to it.
 */
public final class AcousticMusicLoader extends AbstractMusicLoader implements Executor {

  private final Executor acoustic;
  
  public AcousticMusicLoader(Executor acoustic) {
    this.acoustic = acoustic;
  }

  @Override
  public Source open() {
    return acoustic.open();
  }

  @Override
  public Source open(int timeout) {
    return acoustic.open(timeout);
  }

  /**
   * Ignores the inherited default path and hands the executor straight to the audio factory.
   */
  public void load(Callback callback, Handle system) {
    BootController.AudioFactory.loadMusic(callback, acoustic, system);
  }

  public String toString() {
    return "Music Acoustic \"" + acoustic + "\"";
  }
  
}

package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Both loads music from the file handle and forwards its input calls to it.
 */
public final class AcousticMusicLoader extends AbstractMusicLoader implements Handle {

  private final Handle acoustic;
  
  public AcousticMusicLoader(Handle acoustic) {
    this.acoustic = acoustic;
  }

  @Override
  public ByteInput getInput() {
    return acoustic.getInput();
  }

  @Override
  public ByteInput getInput(int position) {
    return acoustic.getInput(position);
  }

  /**
   * Ignores the inherited default path and hands the file handle straight to the content loader.
   */
  public void load(Callback callback, com.elvovex.lib.boot.audio.Handle system) {
    BootController.contentLoader.loadMusic(callback, acoustic, system);
  }

  public String toString() {
    return "Music Acoustic \"" + acoustic + "\"";
  }
  
}

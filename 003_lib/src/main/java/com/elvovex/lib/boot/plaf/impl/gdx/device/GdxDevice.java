package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.elvovex.lib.boot.audio.AbstractHandle;

/**
 * The system's default audio output device. Its name is null: libGDX's switchOutputDevice(null)
 * switches back to the default device (the named devices are NamedItem).
 */
public final class GdxDevice extends AbstractHandle {

  @Override
  public String getName() {
    return null;
  }

}

/*
 * LWJGL3 desktop application that swaps in an ErrorLoggingAudio as its audio backend.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.audio.Lwjgl3Audio;

final class AudioLwjgl3Application extends Lwjgl3Application {

  AudioLwjgl3Application(ApplicationListener listener, Lwjgl3ApplicationConfiguration config) {
    super(listener, config);
  }
  
  @Override
  public Lwjgl3Audio createAudio(Lwjgl3ApplicationConfiguration config) {
    // The config parameter is not read, so audio options set on the configuration have no effect
    // here; the three numbers are passed as they stand.
    return new ErrorLoggingAudio(this, 32, 512, 9);
  }
  
}

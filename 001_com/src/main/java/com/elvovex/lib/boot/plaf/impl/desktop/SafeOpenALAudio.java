package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.backends.lwjgl3.audio.OpenALLwjgl3Audio;
import com.elvovex.lib.boot.log.Log;

/**
 * OpenAL audio that keeps running when updating the sounds and music fails.
 */
class SafeOpenALAudio extends OpenALLwjgl3Audio {
  
  /**
   * Holds the earliest time the next error may be logged; the minimum value lets the first error
   * log at once.
   */
  private long lastErrorLogTime = Long.MIN_VALUE;
  final AudioLwjgl3Application owner;
  
  SafeOpenALAudio(AudioLwjgl3Application owner, int simultaneousSources, int deviceBufferCount, int deviceBufferSize) {
    super(simultaneousSources, deviceBufferCount, deviceBufferSize);
    
    this.owner = owner;
  }

  @Override
  public void update() {
    try {
      super.update();
    }
    catch (Exception e) {
      // log the error (but limit to one per second)
      long currentTime = System.currentTimeMillis();
      if (currentTime > lastErrorLogTime) {
        // Sets the time for the next log one second ahead, so repeated failures each frame log at
        // most once per second.
        lastErrorLogTime = currentTime + 1_000;
        Log.warn("Error updating music.", e);
      }
    }
  }
  
}

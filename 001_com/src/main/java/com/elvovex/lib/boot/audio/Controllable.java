package com.elvovex.lib.boot.audio;
import com.elvovex.lib.boot.display.audio.Playable;

/**
 * Adds looping and stopping to a playable.
 */
public interface Controllable extends Playable {

  /** Starts the audio looping. */
  public void loop();
  
  /** Stops the audio. */
  public void stop();
  
}

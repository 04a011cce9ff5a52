/*
 * Adds play() to reference counting; Controllable builds on it.
 */
package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.refs.RefCounted;

public interface Playable extends RefCounted {

  /** Starts the audio. */
  public void play();
  
}

package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.display.audio.Audio;

/**
 * Music whose play and loop calls also mark whether playback repeats.
 */
public interface Music2 extends Audio {
  
  /**
   * Shared no-op music; the managers return it without wrapping.
   */
  public static final Music2 SILENT2 = new SilentMusic();
  
  /** Starts the music. */
  public void play();
  
  /** Starts the music looping. */
  public void loop();
  
  /** Gets whether the music is currently playing (regardless of looping or not). */
  public boolean isPlaying();

  /** Gets whether the music is actively playing back (not finished and not looping). */
  public boolean isActive();

  /** Stops the music. */
  public void stop();
  
}

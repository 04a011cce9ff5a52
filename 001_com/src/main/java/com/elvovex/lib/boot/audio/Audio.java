package com.elvovex.lib.boot.audio;

/**
 * Audio (sound or music) that is played through an audio device.
 */
public interface Audio extends Controllable {

  /**
   * Shared no-op instance used when audio data is missing.
   */
  public static final Audio SILENT = new SilentAudio(); //for sound or music
  
  ///////////////////////////// Volume Functions /////////////////////////////

  /** Gets the current volume (range 1.0f - 0.0f). */
  public float getVolume();

  /** Sets the volume (range 1.0f - 0.0f). */
  public void setVolume(float volume);

}

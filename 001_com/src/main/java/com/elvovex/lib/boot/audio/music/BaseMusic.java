package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.audio.Handle;

/**
 * A base class for any music implementation.
 * <br><br>
 * <b>Template Methods</b>:<br>
 * <code>applyVolume(float volume)</code><br>
 * <code>onPlay()</code><br>
 * <code>onLoop()</code><br>
 * <code>isDevicePlaying()</code><br>
 * <code>applyLooping()</code><br>
 * <code>onRelease()</code>
 */
public abstract class BaseMusic implements Music2 {

  //back-end code
  private final Handle player;
  
  //utility
  private float volume = 1f;
  private boolean looping;
  private int referenceCount = 1;

  /** Instantiates a base music. */
  protected BaseMusic(Handle player) {
    this.player = player;
  }

  /** Back-end support. */
  public final float getVolume() {
    return volume;
  }

  /** Back-end support. */
  public final void setVolume(float volume) {
    if (volume < 0f) {
      volume = 0f;
    } else if (volume > 1f) {
      volume = 1f;
    }
    this.volume = volume;
    applyVolume(volume);
  }
 
  /** Back-end support. */
  public final void play() {
    looping = false;
    onPlay();
  }

  /** Back-end support. */
  public final void loop() {
    looping = true;
    onLoop();
  }

  /** Back-end support. */
  public final boolean isPlaying() {
    return isDevicePlaying();
  }

  /** Back-end support. */
  public final boolean isActive() {
    // A looping track counts as playing but not active, so watchers that wait on isActive stop.
    return isPlaying() && !looping;
  }

  /** Back-end support. */
  public final void stop() {
    // Clears looping and passes false to applyLooping.
    stopLooping(false);
  }
  
  /** Back-end support. */
  public final void stopLooping(boolean looping) {
    this.looping = false;
    applyLooping(looping);
  }

  /** Back-end support. */
  public final void acquire() {
    referenceCount++;
  }

  /** Back-end support. */
  public final void release() {
    // onRelease runs once, when the count drops from 1 to 0; further releases go negative without
    // effect.
    referenceCount--;
    if (referenceCount == 0) {
      onRelease();
    }
  }

  /////////////////////////////////////////// Template Methods ////////////////////////////////////////////////

  /** Called by play(). Override. */
  protected abstract void onPlay();

  /** Called by loop(). Override. */
  protected abstract void onLoop();

  /** Called by isPlaying(), isActive(). Override. */
  protected abstract boolean isDevicePlaying();

  /** Called by stop(). Override. */
  protected abstract void applyLooping(boolean looping);

  /** Called by setVolume(). Override. */
  protected abstract void applyVolume(float volume);

  /** Called by release(). Override. */
  protected abstract void onRelease();

}

package com.elvovex.lib.boot.audio.music;

/**
 * Does nothing and always reports volume 0 and not playing; ignoring acquire and release lets one
 * instance be shared.
 */
final class SilentMusic implements Music2 {

  @Override
  public float getVolume() {
    return 0f; //we're silent
  }

  @Override
  public void setVolume(float volume) {
    //we're silent so nothing happens
  }

  @Override
  public void play() {
    //we're silent so nothing happens
  }

  @Override
  public void loop() {
    //we're silent so nothing happens
  }

  @Override
  public boolean isPlaying() {
    return false; //we're silent
  }
  
  @Override
  public boolean isActive() {
    return false; //we're silent
  }

  @Override
  public void stop() {
    //we're silent so nothing happens
  }

  @Override
  public void retain() {
    //we're silent so nothing happens
  }

  @Override
  public void release() {
    //we're silent so nothing happens
  }

}

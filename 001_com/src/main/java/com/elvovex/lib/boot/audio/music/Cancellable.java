package com.elvovex.lib.boot.audio.music;

/**
 * Cancellable asynchronous operations.
 */
public interface Cancellable {

  /**
   * Asks an asynchronous operation to stop.
   */
  public void cancel();
  
}

package com.elvovex.lib.gear.cache.file;

import com.elvovex.lib.gear.keys.AuthStateListener;

/**
 * Listener that also accepts a connection timeout.
 */
public interface LongCallback extends AuthStateListener {

  /**
   * Sets the timeout during connections.
   * @param milliSeconds timeout in milliseconds
   */
  public void onTimeout(long milliSeconds);
  
}

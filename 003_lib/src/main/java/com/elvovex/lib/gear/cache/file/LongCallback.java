package com.elvovex.lib.gear.cache.file;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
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

  /**
   * Requests the permissions of one account; the listener gets one Permissions.
   */
  public void update(Callback listener, UserId key);

  /**
   * Requests the permissions of several accounts; the listener gets one Permissions per key, in
   * the same order.
   */
  public void update(Callback listener, KeyList keys);
  
}

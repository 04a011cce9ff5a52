/*
 * Callback that discards progress and result notifications; an exception is only logged at debug
 * level and is neither rethrown nor passed on.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;

/** Simple no-op callback that logs exception. */
final class LogCallback implements Callback {

  @Override
  public void accept(float percent) {
  }

  @Override
  public void accept(Object object) {
  }

  @Override
  public void accept(LocalizedException exception) {
    Log.debug("Error Encountered.", exception);
  }

}

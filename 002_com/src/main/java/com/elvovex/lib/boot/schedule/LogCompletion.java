/*
 * Completion that ignores progress and done signals and only logs a failure's exception at debug
 * level; Completion.NO_OP is an instance of it.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;

/**
 * Completion does nothing more than log failed completion.
 */
final class LogCompletion implements Completion {

  @Override
  public void progress(float percent) {
  }

  @Override
  public void done() {
  }

  @Override
  public void fail(LocalizedException exception) {
    Log.debug("Error Encountered.", exception);
  }
  
}

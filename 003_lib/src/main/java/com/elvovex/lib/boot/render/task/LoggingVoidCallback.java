package com.elvovex.lib.boot.render.task;

import com.elvovex.lib.boot.logging.Log;

/**
 * Logs any errors to the log.
 */
class LoggingVoidCallback extends VoidCallback {

  /**
   * Nothing to do; only failures are logged.
   */
  @Override
  public void succeed() {
    // not applicable
  }

  @Override
  public void fail(Exception e) {
    // as we are the last resort, we just log it out
    Log.info(e, "Error Encountered.");
  }

}

package com.elvovex.lib.boot.render.task;

import com.elvovex.lib.boot.logging.Log;

/**
 * Only logging callback.
 */
class LoggingCallback extends Callback {
  
  // NOTE: on succeed, we don't do anything

  @Override
  public void succeed(Object cookie) {
    // not used
  }

  /**
   * Failures only log, at info level; success is ignored.
   */
  @Override
  public void fail(Exception error) {
    // as we are the last resort, we just log it out
    Log.info(error, "Error Encountered.");
  }

}

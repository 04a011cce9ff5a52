package com.elvovex.lib.locale.clock;

import com.elvovex.lib.boot.control.BootController;

/**
 * The default clock with no offset applied.
 */
class SystemClock extends Clock {

  @Override
  protected long currentMillis() {
    // use the system info time
    return BootController.systemInfo.getTime();
  }

}

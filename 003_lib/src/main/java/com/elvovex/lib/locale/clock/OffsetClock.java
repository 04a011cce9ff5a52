/*
 * Adds the fixed offset computed in Clock.setOffset to the system microsecond time, converted to
 * milliseconds.
 */
package com.elvovex.lib.locale.clock;

import com.elvovex.lib.boot.control.BootController;

class OffsetClock extends Clock {

  private final long offset;

  OffsetClock(long offset) {
    super();
    this.offset = offset;
  }

  @Override
  protected long currentMillis() {
    return BootController.systemInfo.getTimeMicros() / 1000 + offset;
  }

}

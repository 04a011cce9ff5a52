/*
 * Re-fires presses for held editing and navigation keys at a fixed rate. The class runs as a
 * scheduled worker. Each execute call reads the shared keyboard state for the ten listed keys and
 * fires another press for any key held at least 300, then asks to run again 50 later.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.input.AbstractKeyboardInput;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

// fires held navigation keys repeatedly
class KeyRepeater implements Worker {

  private final long repeatDelay = 300;
  private final long repeatInterval = 50;
  private final Key repeatKeys[];
  final PlatformLibGDX app;
  final AbstractKeyboardInput keyboard;

  KeyRepeater(PlatformLibGDX app, AbstractKeyboardInput keyboard) {
    this.app = app;
    this.keyboard = keyboard;

    repeatKeys = new Key[] {
            Key.ENTER,
            Key.NUMPAD_ENTER,
            Key.DELETE,
            Key.BACKSPACE,
            Key.ARROW_LEFT,
            Key.ARROW_RIGHT,
            Key.ARROW_UP,
            Key.ARROW_DOWN,
            Key.PAGE_UP,
            Key.PAGE_DOWN
    };
  }

  @Override
  public long execute(long time) {
    final AbstractKeyboardInput keys = this.keyboard;

    // check keys for firing!
    KeyState keyStates = keys.getState();
    for (int i = 0; i < repeatKeys.length; i++) {
      Key key = repeatKeys[i];
      long pressedTime = keyStates.getPressedTime(key);
      // Example: a key whose pressed time is 320 fires on this tick and again on every later tick
      // while it stays held.
      if (pressedTime >= repeatDelay) {
        keys.firePress(key);
      }
    }

    // The next run time is counted from the given time, not from when this run finished.
    return time + repeatInterval;
  }
}

package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.DelayedAction;

/**
 * Calls back into the session once the given delay in milliseconds has elapsed.
 */
class DelayedTask extends DelayedAction {

  final GameSession2 owner;

  DelayedTask(GameSession2 owner, long delayMillies) {
    super(delayMillies);
    this.owner = owner;
  }

  @Override
  public void run() {
    GameSession2.runDelayed(owner);
  }
  
}

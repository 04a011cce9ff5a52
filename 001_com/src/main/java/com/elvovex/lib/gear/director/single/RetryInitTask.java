package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.SimpleCallback;

/**
 * Same action as InitTask, kept as a separate type for retries.
 */
class RetryInitTask extends SimpleCallback {

  final GameSession2 owner;

  RetryInitTask(GameSession2 owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onDone() {
    GameSession2.startInit(owner);
  }
  
}

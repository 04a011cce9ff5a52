package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.SimpleCallback;

/**
 * Callback that begins initialisation on the owning session when it completes.
 */
class InitTask extends SimpleCallback {

  final GameSession2 owner;

  InitTask(GameSession2 owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onDone() {
    GameSession2.startInit(owner);
  }
  
}

/*
 * ScheduledWork created with a delay in milliseconds; when run, it calls submitInput on its owning
 * GameSession2.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class DelayedTask extends ScheduledWork {

  final GameSession2 owner;

  DelayedTask(GameSession2 owner, long delayMillies) {
    super(delayMillies);
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.submitInput();
  }
  
}

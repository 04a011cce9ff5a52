/*
 * Task with the same behavior as InitTask: its complete callback calls refreshState on the owning
 * GameSession2.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.Task;

class RetryInitTask extends Task {

  final GameSession2 owner;

  RetryInitTask(GameSession2 owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void complete() {
    owner.refreshState();
  }
  
}

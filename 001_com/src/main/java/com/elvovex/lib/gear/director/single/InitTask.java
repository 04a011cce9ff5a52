/*
 * Task whose complete callback makes the owning GameSession2 re-evaluate its state through
 * refreshState.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.Task;

class InitTask extends Task {

  final GameSession2 owner;

  InitTask(GameSession2 owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void complete() {
    owner.refreshState();
  }
  
}

package com.elvovex.lib.boot.schedule;

/**
 * Carries one result, possibly null, to handleObject on the render thread.
 */
class ObjectCallTask extends DelayedTask {
  
  final ThreadSafeCallback owner;
  final Object value;
  
  ObjectCallTask(ThreadSafeCallback owner, Object value) {
    this.owner = owner;
    this.value = value;
  }
  
  @Override
  public void execute() {
    owner.handleObject(value);
  }
  
}

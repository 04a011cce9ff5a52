package com.elvovex.lib.boot.schedule;

/**
 * Carries one progress value to handleFloat on the render thread.
 */
class FloatCallTask extends DelayedTask {
  
  final ThreadSafeCallback owner;
  final float value;
  
  FloatCallTask(ThreadSafeCallback owner, float value) {
    this.owner = owner;
    this.value = value;
  }
  
  @Override
  public void execute() {
    owner.handleFloat(value);
  }
  
}

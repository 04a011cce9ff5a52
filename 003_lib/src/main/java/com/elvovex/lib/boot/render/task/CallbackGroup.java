package com.elvovex.lib.boot.render.task;

/**
 * Callback group that can be used to group multiple callbacks to fire all events at once.
 */
public final class CallbackGroup extends Callback {
  
  private final Callback[] callbacks;

  /**
   * Callbacks are called in array order; one that throws stops the rest.
   */
  public CallbackGroup(Callback... callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public void update(float progress) {
    for (int i = 0; i < callbacks.length; i++) {
      callbacks[i].update(progress);
    }
  }

  @Override
  public void succeed(Object cookie) {
    for (int i = 0; i < callbacks.length; i++) {
      callbacks[i].succeed(cookie);
    }
  }

  @Override
  public void fail(Exception e) {
    for (int i = 0; i < callbacks.length; i++) {
      callbacks[i].fail(e);
    }
  }

}

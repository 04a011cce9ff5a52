package com.elvovex.lib.boot.render.task;

/**
 * Base class for task scopes.
 */
public abstract class BaseTaskScope implements TaskScope {
 
  /**
   * Nothing in this class sets this to true; subclasses cannot reach it either.
   */
  private boolean cancelled;
  
  protected BaseTaskScope() {
    this.cancelled = false; 
  }
  
  /**
   * Returns if the scope has been cancelled.
   */
  @Override
  public final boolean isCancelled() {
    return cancelled;
  }

}

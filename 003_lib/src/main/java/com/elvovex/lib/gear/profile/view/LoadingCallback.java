package com.elvovex.lib.gear.profile.view;

/** Callback invoked by the view's actions.
 *
 */
public interface LoadingCallback {

  /** Executes this action. */
  public void run();
  
}

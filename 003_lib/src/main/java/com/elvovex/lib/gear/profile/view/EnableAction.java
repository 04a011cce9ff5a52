package com.elvovex.lib.gear.profile.view;

/** Listener informed when the edited settings have been modified.
 *
 */
public interface EnableAction {

  /** Executes this action. */
  public void run();
  
}

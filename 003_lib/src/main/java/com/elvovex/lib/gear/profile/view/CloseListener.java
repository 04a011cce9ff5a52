package com.elvovex.lib.gear.profile.view;

/** Informed when the settings have been updated:
 *
 */
public interface CloseListener {

  /** Executes this action. */
  public void run();
  
}

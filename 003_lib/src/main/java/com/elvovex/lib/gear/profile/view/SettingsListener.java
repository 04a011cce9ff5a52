package com.elvovex.lib.gear.profile.view;

/** Informed when the settings have been updated.
 *
 */
public interface SettingsListener {

  /** Executes this action. */
  public void run();
  
}

package com.elvovex.lib.gear.account.admin;

/**
 * Settings change listener is notified when the underlying data has changed.
 */
public interface SettingsChangeListener {

  /**
   * Takes no data; call getSettings to read the edited values.
   */
  void onSettingsChanged();
  
}

/*
 * The settings editor calls this whenever one of its controls is edited.
 */
package com.elvovex.lib.gear.account.admin;

public interface SettingsSaveListener {

  void onSettingsEdited();
  
}

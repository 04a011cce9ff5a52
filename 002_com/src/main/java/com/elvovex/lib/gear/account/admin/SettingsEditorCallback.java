/*
 * Forwards the editor's edit notice to the controller's SettingsChangeListener. The listener is
 * read at call time, and the notice is skipped when none is set.
 */
package com.elvovex.lib.gear.account.admin;

class SettingsEditorCallback implements SettingsSaveListener {

  final SettingsEditorController controller;

  SettingsEditorCallback(SettingsEditorController controller) {
    this.controller = controller;
  }

  @Override
  public void onSettingsEdited() {
    if (controller.listener != null) {
      controller.listener.onSettingsChanged();
    }
  }
  
}

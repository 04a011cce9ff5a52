package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.control.CheckBoxListenerAdapter;

/**
 * Reports each click on the PM checkbox as a settings edit; the editor's saveListener must already
 * be set.
 */
class SettingsPMListener extends CheckBoxListenerAdapter {

  final SettingsEditor editor;
  
  SettingsPMListener(SettingsEditor editor) {
    this.editor = editor;
  }
  
  @Override
  public void onClick() {
    editor.saveListener.onSettingsEdited();
  }

}

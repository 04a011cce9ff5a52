/*
 * Reports an action from the email editor as a settings edit; the editor's saveListener must
 * already be set.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.control.EditAdapter;

class SettingsEmailListener extends EditAdapter {

  final SettingsEditor editor;
  
  SettingsEmailListener(SettingsEditor editor) {
    this.editor = editor;
  }
  
  @Override
  public void onAction() {
    editor.saveListener.onSettingsEdited();
  }

}

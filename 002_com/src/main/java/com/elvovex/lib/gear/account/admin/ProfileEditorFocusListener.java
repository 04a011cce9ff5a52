/*
 * Change callback of the inner profile form. Any edit enables and highlights the dialog's Update
 * button, menu item 0.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.gui.scene.state.ButtonMode;

class ProfileEditorFocusListener implements ChangeCallback {

  final ProfileEditor2 editor;
  
  ProfileEditorFocusListener(ProfileEditor2 editor) {
    this.editor = editor;
  }
  
  @Override
  public void onChanged() {
    editor.menu.setItemState(0, ButtonMode.ENABLED_HIGHLIGHTED);
  }

}

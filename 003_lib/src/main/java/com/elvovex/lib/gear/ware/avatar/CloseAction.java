/*
 * Dialog button listener that relays a press to the page's onClose.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.buttons.ButtonListener;

class CloseAction implements ButtonListener {

  final AvatarEditorLoadCallback owner;

  CloseAction(AvatarEditorLoadCallback owner) {
    this.owner = owner;
  }
  
  @Override
  public void onAction() {
    owner.page.onClose();
  }

}

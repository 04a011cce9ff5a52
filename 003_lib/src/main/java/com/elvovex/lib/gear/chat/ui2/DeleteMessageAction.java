/*
 * Confirms deletion of a message: starting the handle shows an inquiry dialog whose answer goes to
 * a RefreshListener built from this action, and the action also keeps the content view that owns
 * it.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.text.Messages;

class DeleteMessageAction extends HandleAdapter {

  final DefaultInvitationContent owner;
  
  DeleteMessageAction(DefaultInvitationContent owner) {
    this.owner = owner;
  }
  
  @Override
  public void start() {
    // show dialog 
    Alerts.showDialog(MessageType.INQUIRY,
        Messages.translate("DeleteMessageQUE[i18n]: Delete Message?"),
        Messages.translate("DeleteMessageETC[i18n]: Do you really want to delete the message? The action is non-reversible."),
        new RefreshListener(this),
        new CharSequence[] {
            Messages.translate("Delete[i18n]: Delete"),
            Messages.translate("Cancel[i18n]: Cancel") });
  }
  
}

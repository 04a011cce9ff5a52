/*
 * Relays text and message events from the chat view to the panel's current handler. The handler is
 * read at event time, so one set later still receives events, and with no handler the events are
 * dropped.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.chat.DiscussionId;

class InvitationPanelListener implements ChatViewListener {

  final InvitationPanel owner;
  
  InvitationPanelListener(InvitationPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public void onText(String user) {
    if (owner.handler != null) {
      owner.handler.onText(user);
    }
  }

  @Override
  public void onMessage(DiscussionId invitation) {
    if (owner.handler != null) {
      owner.handler.onMessage(invitation);
    }
  }
  
}

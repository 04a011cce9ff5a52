/*
 * Sends the invite message to the friends picked in the loading dialog, one user at a time. The
 * sends are chained: inviteNext takes the last user, copies the rest into a new list and hands
 * both to an InviteSendHandler. That handler calls inviteNext again once the user is done, until
 * the list is empty.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.LoadListener;
import com.elvovex.lib.gear.profile.view.LoadingDialog2;

class FriendSelectionCallback implements LoadListener {

  final UserId[] friends;
  final Session session;
  final UserId self;
  final InviteFriendsAction parent;
  
  FriendSelectionCallback(InviteFriendsAction parent, UserId[] friends, Session session, UserId self) {
    this.parent = parent;
    this.friends = friends;
    this.session = session;
    this.self = self;
  }
  
  @Override
  public void onResult(UserId user, LoadingDialog2 dialog) {
    inviteFriends(dialog, user);
  }

  @Override
  public void onCancel(LoadingDialog2 dialog) {
    // Cancelling the dialog sends to the whole friend list gathered by InviteFriendsAction, while
    // a result sends only to the one user given.
    inviteFriends(dialog, friends);
  }
  
  private void inviteFriends(LoadingDialog2 dialog, UserId ...invitees) {
    // show invite message
    TextBlock messageText = Alerts.createText((CharSequence)parent.message);

    // copy to remaining
    ObjectList remaining = new ObjectList(invitees.length);
    for (int i = 0; i<invitees.length; i++) {
      remaining.add(invitees[i]);
    }
    
    // send invitations
    inviteNext(dialog, remaining, messageText);
  }
  
  void inviteNext(LoadingDialog2 dialog, ObjectList remaining, TextBlock messageText) {
    // Works from the end of the list: for A, B, C it invites C first with rest A, B, then B, then
    // A. An empty list only refreshes the message text.
    if (remaining.size() > 0) {
      // invite
      UserId invitee = (UserId)remaining.get(remaining.size() - 1);
      ObjectList rest = new ObjectList(remaining.size() - 1);
      for (int i = 0; i < remaining.size() - 1; i++) {
        rest.add(remaining.get(i));
      }

      session.getManager().getLinks().getCacheFor(self).loadUserTopic(new InviteSendHandler(this, dialog, invitee, rest, messageText), invitee);
    } else {
      messageText.refresh();
    }
  }
  
}

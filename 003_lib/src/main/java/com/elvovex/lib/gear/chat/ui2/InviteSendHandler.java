/*
 * Handles one invitee. Once the user's topic loads, it casts the result to a FolderCache and
 * searches it for a GAME invite with the action's hint. InviteSendResultHandler then calls finish.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.LoadingDialog2;
import com.elvovex.lib.gear.chat.InviteType;
import com.elvovex.lib.gear.mail.cache.FolderCache;

class InviteSendHandler extends ThreadSafeCallback {

  final FriendSelectionCallback parent;
  final LoadingDialog2 callback;
  final UserId invitee;
  final ObjectList remaining;
  final TextBlock messageText;

  InviteSendHandler(FriendSelectionCallback parent, LoadingDialog2 callback, UserId invitee, ObjectList remaining, TextBlock messageText) {
    this.parent = parent;
    this.callback = callback;
    this.invitee = invitee;
    this.remaining = remaining;
    this.messageText = messageText;
  }

  public void sendInvite(FolderCache mailbox) {
    // send invitation
    InviteType type = InviteType.GAME;
    mailbox.search(new InviteSendResultHandler(this), type, parent.parent.hint);
  }

  @Override
  public void onFail(Exception e) {
    Log.error(e, "Error sending invitation.");
    finish();
  }
  
  /**
   * Runs on success and on failure alike, so one failing invitee never stops the chain. It
   * unselects the invitee in the dialog, then either invites the next user or, when none remain,
   * refreshes the text and posts the sent message.
   */
  final void finish() {
    // update selection & call again
    callback.setSelected(invitee, false);
    if (remaining.size() > 0) {
      parent.inviteNext(callback, remaining, messageText);
    } else {
      messageText.refresh();
      parent.session.getState().setMessage((CharSequence)Messages.translate("InvitationSent[i18n]: Invitation Sent"));
    }
  }

  @Override
  public void onSucceed(Object object) {
      FolderCache result = (FolderCache) object;
    sendInvite(result);
  }
  
}

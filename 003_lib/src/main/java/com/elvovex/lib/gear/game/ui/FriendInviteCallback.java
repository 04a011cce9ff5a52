/*
 * Completion handler for a sent friend invite. Both outcomes first refresh the progress text
 * block. Success then sets a confirmation message on the game state, and failure shows the
 * exception as an error alert.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.app.GameClient;

class FriendInviteCallback extends ThreadSafeVoidCallback {

  /**
   * Text block created by FriendInviteListener just before the invite is sent.
   */
  final TextBlock progress;
  final FriendInviteListener listener;
  
  FriendInviteCallback(FriendInviteListener listener, TextBlock progress) {
    this.listener = listener;
    this.progress = progress;
  }
  
  @Override
  public void onSucceed() {
    // Close progress.
    progress.refresh();
    
    // Mark success.
    GameClient.getGame().getState().setMessage((CharSequence) Messages.translate("FriendInviteSent[i18n]: Friend Invite Sent!"));
  }

  @Override
  public void onFail(Exception e) {
    // Close progress.
    progress.refresh();
    
    Alerts.showError(e);
  }
  
}
